/*
 * Connects the OK view of BalanceExplainDialog to its onClick, and takes the listener off again in
 * unbind.
 */
package com.norrolio.l4_clean.support.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class BalanceExplainDialog_ViewBinding<T extends BalanceExplainDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can reach the same view that was bound.
   */
  private View viewTvBalanceExplainOk;

  @UiThread
  public BalanceExplainDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view; the text names the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_balance_explain_ok, "method 'onClick'");
    viewTvBalanceExplainOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewTvBalanceExplainOk.setOnClickListener(null);
    viewTvBalanceExplainOk = null;

    this.target = null;
  }
}
