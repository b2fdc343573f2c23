/*
 * Binds the two views UsuallyAddressActivity needs, the address list and the no-data layout, into
 * its fields and clears them again. Each lookup in the constructor is by id and checks the type,
 * so a layout missing either view fails at bind time. unbind nulls both fields and then the
 * target.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UsuallyAddressActivity_ViewBinding<T extends UsuallyAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UsuallyAddressActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.rvUsuallyAddress = Utils.findRequiredViewAsType(source, R.id.rv_usually_address, "field 'rvUsuallyAddress'", RecyclerView.class);
    target.rlUsuallyAddressNoData = Utils.findRequiredViewAsType(source, R.id.rl_usually_address_no_data, "field 'rlUsuallyAddressNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvUsuallyAddress = null;
    target.rlUsuallyAddressNoData = null;

    this.target = null;
  }
}
