/*
 * Finds the detail title and content text views in a given view tree and stores them in the
 * activity's fields. unbind reverses this. It must follow construction exactly once: it nulls both
 * fields and the binding's own reference.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserMessageItemActivity_ViewBinding<T extends UserMessageItemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserMessageItemActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.tvUserMessageDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_message_detail_title, "field 'tvUserMessageDetailTitle'", TextView.class);
    target.tvUserMessageDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_user_message_detail_content, "field 'tvUserMessageDetailContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserMessageDetailTitle = null;
    target.tvUserMessageDetailContent = null;

    this.target = null;
  }
}
