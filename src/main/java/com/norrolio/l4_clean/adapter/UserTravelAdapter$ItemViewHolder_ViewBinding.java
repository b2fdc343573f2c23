/*
 * Binds the ImageView and five TextViews of a UserTravelAdapter item holder to the views with
 * matching ids in the row layout, and sets each back to null in unbind. Binding happens once per
 * holder, when it is created. unbind works only once, because it clears target and a second call
 * then finds null and throws.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserTravelAdapter$ItemViewHolder_ViewBinding<T extends UserTravelAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserTravelAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // The icon is cast to ImageView and the rest to TextView; a missing id or a wrong type throws
    // here, naming the field.
    target.ivUserTravelItem = Utils.findRequiredViewAsType(source, R.id.iv_user_travel_item, "field 'ivUserTravelItem'", ImageView.class);
    target.tvUserTravelItemTime = Utils.findRequiredViewAsType(source, R.id.tv_user_travel_item_time, "field 'tvUserTravelItemTime'", TextView.class);
    target.tvUserTravelItemUseTime = Utils.findRequiredViewAsType(source, R.id.tv_user_travel_item_use_time, "field 'tvUserTravelItemUseTime'", TextView.class);
    target.tvUserTravelItemPlace = Utils.findRequiredViewAsType(source, R.id.tv_user_travel_item_place, "field 'tvUserTravelItemPlace'", TextView.class);
    target.tvUserTravelItemBike = Utils.findRequiredViewAsType(source, R.id.tv_user_travel_item_bike, "field 'tvUserTravelItemBike'", TextView.class);
    target.tvUserTravelItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_travel_item_money, "field 'tvUserTravelItemMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserTravelItem = null;
    target.tvUserTravelItemTime = null;
    target.tvUserTravelItemUseTime = null;
    target.tvUserTravelItemPlace = null;
    target.tvUserTravelItemBike = null;
    target.tvUserTravelItemMoney = null;

    this.target = null;
  }
}
