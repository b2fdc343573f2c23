/*
 * Finds the trip list, its no-data layout and the pull-to-refresh container in a given view tree
 * and stores them in the activity's fields. unbind nulls all three fields and the binding's own
 * reference. It must follow construction and may run only once.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserTravelActivity_ViewBinding<T extends UserTravelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserTravelActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.rvUserTravel = Utils.findRequiredViewAsType(source, R.id.rv_user_travel, "field 'rvUserTravel'", RecyclerView.class);
    target.rlUserTravelNoData = Utils.findRequiredViewAsType(source, R.id.rl_user_travel_no_data, "field 'rlUserTravelNoData'", RelativeLayout.class);
    // The pull container must be a PtrClassicFrameLayout or a subclass, or the lookup fails with
    // an exception naming travelPtr.
    target.travelPtr = Utils.findRequiredViewAsType(source, R.id.travel_ptr, "field 'travelPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvUserTravel = null;
    target.rlUserTravelNoData = null;
    target.travelPtr = null;

    this.target = null;
  }
}
