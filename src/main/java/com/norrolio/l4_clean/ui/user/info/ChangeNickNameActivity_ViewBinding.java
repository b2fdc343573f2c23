/*
 * Finds the nickname edit box and the image button in the given view tree and writes both into the
 * activity's fields. Clicks on the image go to the activity's no-argument onClick. unbind must
 * follow construction exactly once: it nulls the fields, detaches the listener and drops the
 * target.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class ChangeNickNameActivity_ViewBinding<T extends ChangeNickNameActivity> implements Unbinder {
  protected T target;

  private View viewIvChangeNickName;

  @UiThread
  public ChangeNickNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etChangeNickName = Utils.findRequiredViewAsType(source, R.id.et_change_nick_name, "field 'etChangeNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_change_nick_name, "field 'ivChangeNickName' and method 'onClick'");
    target.ivChangeNickName = Utils.castView(view, R.id.iv_change_nick_name, "field 'ivChangeNickName'", ImageView.class);
    // The raw view is kept in a private field so unbind can still detach its listener after the
    // activity's own field is nulled.
    viewIvChangeNickName = view;
    // The listener captures target, so while it stays attached the view keeps the activity
    // reachable; unbind removes it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etChangeNickName = null;
    target.ivChangeNickName = null;

    viewIvChangeNickName.setOnClickListener(null);
    viewIvChangeNickName = null;

    this.target = null;
  }
}
