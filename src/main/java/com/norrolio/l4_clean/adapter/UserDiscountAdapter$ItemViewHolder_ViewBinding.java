/*
 * Binds the title, amount and time TextViews of a UserDiscountAdapter item holder to the views
 * with those ids in the row, and clears them in unbind. unbind also clears target, so a second
 * call throws.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserDiscountAdapter$ItemViewHolder_ViewBinding<T extends UserDiscountAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserDiscountAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Throws at bind time when the id is absent or the view there is of another type.
    target.tvUserDiscountItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_discount_item_title, "field 'tvUserDiscountItemTitle'", TextView.class);
    target.tvUserDiscountItemAmount = Utils.findRequiredViewAsType(source, R.id.tv_user_discount_item_amount, "field 'tvUserDiscountItemAmount'", TextView.class);
    target.tvUserDiscountItemTime = Utils.findRequiredViewAsType(source, R.id.tv_user_discount_item_time, "field 'tvUserDiscountItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserDiscountItemTitle = null;
    target.tvUserDiscountItemAmount = null;
    target.tvUserDiscountItemTime = null;

    this.target = null;
  }
}
