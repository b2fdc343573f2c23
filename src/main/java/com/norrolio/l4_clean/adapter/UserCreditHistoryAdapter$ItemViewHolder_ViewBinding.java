/*
 * Binds the title, content and time TextViews of a UserCreditHistoryAdapter item holder to their
 * ids inside the row view, and sets all three back to null in unbind. The binding keeps its target
 * only until unbind, so calling unbind twice throws.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserCreditHistoryAdapter$ItemViewHolder_ViewBinding<T extends UserCreditHistoryAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserCreditHistoryAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup fails with an exception naming the field if the row layout lacks the id or the
    // view there is not a TextView.
    target.tvCreditHistoryItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_history_item_title, "field 'tvCreditHistoryItemTitle'", TextView.class);
    target.tvCreditHistoryItemContent = Utils.findRequiredViewAsType(source, R.id.tv_credit_history_item_content, "field 'tvCreditHistoryItemContent'", TextView.class);
    target.tvCreditHistoryItemTime = Utils.findRequiredViewAsType(source, R.id.tv_credit_history_item_time, "field 'tvCreditHistoryItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCreditHistoryItemTitle = null;
    target.tvCreditHistoryItemContent = null;
    target.tvCreditHistoryItemTime = null;

    this.target = null;
  }
}
