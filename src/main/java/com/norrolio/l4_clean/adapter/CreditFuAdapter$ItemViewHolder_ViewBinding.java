/*
 * Looks up the three TextView fields of a CreditFuAdapter item holder by id inside its item view,
 * and sets them back to null in unbind, which can run only once per binding.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class CreditFuAdapter$ItemViewHolder_ViewBinding<T extends CreditFuAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreditFuAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Throws if source has no view with this id or the view is not a TextView; the quoted text
    // only names the field in that error.
    target.tvCreditFuItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fu_item_title, "field 'tvCreditFuItemTitle'", TextView.class);
    target.tvCreditFuItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_fu_item_money, "field 'tvCreditFuItemMoney'", TextView.class);
    target.tvCreditFuItemTime = Utils.findRequiredViewAsType(source, R.id.tv_credit_fu_item_time, "field 'tvCreditFuItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCreditFuItemTitle = null;
    target.tvCreditFuItemMoney = null;
    target.tvCreditFuItemTime = null;

    // Clearing target is what makes a second unbind throw.
    this.target = null;
  }
}
