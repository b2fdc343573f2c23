/*
 * Binds UnlockingActivity's four view fields from the layout, and each id must exist with the
 * matching type. The binding has no click handlers, so unbind only nulls those fields and target;
 * calling it twice throws because target is already null.
 */
package com.norrolio.l4_clean.ui.unlock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UnlockingActivity_ViewBinding<T extends UnlockingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UnlockingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.proUnlockingHor = Utils.findRequiredViewAsType(source, R.id.pro_unlocking_hor, "field 'proUnlockingHor'", ProgressBar.class);
    target.ivUnlockingImg = Utils.findRequiredViewAsType(source, R.id.iv_unlocking_img, "field 'ivUnlockingImg'", ImageView.class);
    target.ivUnlocking = Utils.findRequiredViewAsType(source, R.id.iv_unlocking, "field 'ivUnlocking'", ImageView.class);
    target.tvUnlocking = Utils.findRequiredViewAsType(source, R.id.tv_unlocking, "field 'tvUnlocking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proUnlockingHor = null;
    target.ivUnlockingImg = null;
    target.ivUnlocking = null;
    target.tvUnlocking = null;

    // Clearing target last is what makes a second unbind stop at the guard.
    this.target = null;
  }
}
