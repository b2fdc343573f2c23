/*
 * Wires the title, money and time TextViews of a MoneyDetailsAdapter item holder to views in the
 * row layout, and releases them on unbind. Lookups run once, when the holder is created; unbind
 * may be called once, and after it the holder's fields are null.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class MoneyDetailsAdapter$ItemViewHolder_ViewBinding<T extends MoneyDetailsAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MoneyDetailsAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Fails at bind time with an exception naming this field if the layout lacks the id or the
    // view there is of another type.
    target.tvMoneyDetailsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_details_item_title, "field 'tvMoneyDetailsItemTitle'", TextView.class);
    target.tvMoneyDetailsItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_details_item_money, "field 'tvMoneyDetailsItemMoney'", TextView.class);
    target.tvMoneyDetailsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_money_details_item_time, "field 'tvMoneyDetailsItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoneyDetailsItemTitle = null;
    target.tvMoneyDetailsItemMoney = null;
    target.tvMoneyDetailsItemTime = null;

    this.target = null;
  }
}
