/*
 * Assigns the map view and the four text views of CyclingDetailsActivity from its layout, each
 * checked for presence and type, and clears them again in unbind. No listeners are set, so no
 * views are kept here.
 */
package com.norrolio.l4_clean.ui.cycling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norrolio.l4_clean.R;

public class CyclingDetailsActivity_ViewBinding<T extends CyclingDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CyclingDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch fails during binding.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapView.class);
    target.tvCyclingDetailsDistance = Utils.findRequiredViewAsType(source, R.id.tv_cycling_details_distance, "field 'tvCyclingDetailsDistance'", TextView.class);
    target.tvCyclingDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_cycling_details_time, "field 'tvCyclingDetailsTime'", TextView.class);
    target.tvCyclingDetailsG = Utils.findRequiredViewAsType(source, R.id.tv_cycling_details_g, "field 'tvCyclingDetailsG'", TextView.class);
    target.tvCyclingDetailsKCal = Utils.findRequiredViewAsType(source, R.id.tv_cycling_details_kCal, "field 'tvCyclingDetailsKCal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapContainer = null;
    target.tvCyclingDetailsDistance = null;
    target.tvCyclingDetailsTime = null;
    target.tvCyclingDetailsG = null;
    target.tvCyclingDetailsKCal = null;

    this.target = null;
  }
}
