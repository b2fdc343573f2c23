/*
 * Puts the seven views of a car-detail row into the holder's fields and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by its name and runs this
 * constructor. Each lookup fails if the id is missing or the view has another type. unbind nulls
 * every field and then the target, so a second call throws.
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

public class MyCarDetailAdapter$ItemViewHolder_ViewBinding<T extends MyCarDetailAdapter.ItemViewHolder>
        implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, which marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public MyCarDetailAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when source has no
        // view with this id.
        target.ivUserTravelItem = Utils.findRequiredViewAsType(source, R.id.iv_user_travel_item, "field 'ivUserTravelItem'", ImageView.class);
        target.tvMyCarItemTime = Utils.findRequiredViewAsType(source, R.id.tv_my_car_item_time, "field 'tvMyCarItemTime'", TextView.class);
        target.tvMyCarItemPlace = Utils.findRequiredViewAsType(source, R.id.tv_my_car_item_place, "field 'tvMyCarItemPlace'", TextView.class);
        target.tvMyCarItemBike = Utils.findRequiredViewAsType(source, R.id.tv_my_car_item_bike, "field 'tvMyCarItemBike'", TextView.class);
        target.tvMyCarItemWho = Utils.findRequiredViewAsType(source, R.id.tv_my_car_item_who, "field 'tvMyCarItemWho'", TextView.class);
        target.tvMyCarItemUseTime = Utils.findRequiredViewAsType(source, R.id.tv_my_car_item_use_time, "field 'tvMyCarItemUseTime'", TextView.class);
        target.tvMyCarItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_car_item_money, "field 'tvMyCarItemMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivUserTravelItem = null;
        target.tvMyCarItemTime = null;
        target.tvMyCarItemPlace = null;
        target.tvMyCarItemBike = null;
        target.tvMyCarItemWho = null;
        target.tvMyCarItemUseTime = null;
        target.tvMyCarItemMoney = null;

        // Drops the reference so the holder is no longer held here.
        this.target = null;
    }
}
