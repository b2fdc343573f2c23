/*
 * Wires CyclingResultActivity's three clickable rows and three text views from its layout. A click
 * on any of the rows calls the activity's one onClick with the clicked view. unbind nulls the
 * fields, removes the listeners, and drops the target.
 */
package com.norrolio.l4_clean.ui.cycling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class CyclingResultActivity_ViewBinding<T extends CyclingResultActivity> implements Unbinder {
  protected T target;

  /**
   * The row views are kept here because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View viewLlCyclingResultDetails;
  private View viewLlCyclingResultMoney;
  private View viewLlCyclingResultShare;

  @UiThread
  public CyclingResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text passed in names the field and the method that need the view, for the error thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_cycling_result_details, "field 'llCyclingResultDetails' and method 'onClick'");
    target.llCyclingResultDetails = Utils.castView(view, R.id.ll_cycling_result_details, "field 'llCyclingResultDetails'", LinearLayout.class);
    viewLlCyclingResultDetails = view;
    // Debounced: after one click, further clicks on any debounced view are ignored until the main
    // thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell the three rows apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cycling_result_money, "field 'llCyclingResultMoney' and method 'onClick'");
    target.llCyclingResultMoney = Utils.castView(view, R.id.ll_cycling_result_money, "field 'llCyclingResultMoney'", LinearLayout.class);
    viewLlCyclingResultMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cycling_result_share, "field 'llCyclingResultShare' and method 'onClick'");
    target.llCyclingResultShare = Utils.castView(view, R.id.ll_cycling_result_share, "field 'llCyclingResultShare'", LinearLayout.class);
    viewLlCyclingResultShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text views have no listener, so they are only found, type-checked and assigned.
    target.tvCyclingResultOver = Utils.findRequiredViewAsType(source, R.id.tv_cycling_result_over, "field 'tvCyclingResultOver'", TextView.class);
    target.tvCyclingResultTime = Utils.findRequiredViewAsType(source, R.id.tv_cycling_result_time, "field 'tvCyclingResultTime'", TextView.class);
    target.tvCyclingResultMoney = Utils.findRequiredViewAsType(source, R.id.tv_cycling_result_money, "field 'tvCyclingResultMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCyclingResultDetails = null;
    target.llCyclingResultMoney = null;
    target.llCyclingResultShare = null;
    target.tvCyclingResultOver = null;
    target.tvCyclingResultTime = null;
    target.tvCyclingResultMoney = null;

    // Each listener holds the activity, so removing the listeners lets the rows drop that
    // reference.
    viewLlCyclingResultDetails.setOnClickListener(null);
    viewLlCyclingResultDetails = null;
    viewLlCyclingResultMoney.setOnClickListener(null);
    viewLlCyclingResultMoney = null;
    viewLlCyclingResultShare.setOnClickListener(null);
    viewLlCyclingResultShare = null;

    this.target = null;
  }
}
