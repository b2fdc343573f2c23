/*
 * Fills MyCarDetailActivity's three view fields by looking up their ids in a source view, and
 * clears them again in unbind. The binding holds the target until unbind, and unbind is allowed
 * only once.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyCarDetailActivity_ViewBinding<T extends MyCarDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCarDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has a different type, so a layout change breaks binding right away
    // instead of leaving a null field.
    target.rvUserTravel = Utils.findRequiredViewAsType(source, R.id.rv_user_travel, "field 'rvUserTravel'", RecyclerView.class);
    target.rlUserTravelNoData = Utils.findRequiredViewAsType(source, R.id.rl_user_travel_no_data, "field 'rlUserTravelNoData'", RelativeLayout.class);
    target.travelPtr = Utils.findRequiredViewAsType(source, R.id.travel_ptr, "field 'travelPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so calling unbind a second time
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvUserTravel = null;
    target.rlUserTravelNoData = null;
    target.travelPtr = null;

    this.target = null;
  }
}
