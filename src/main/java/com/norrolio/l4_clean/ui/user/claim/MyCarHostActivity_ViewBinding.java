/*
 * Wires a MyCarHostActivity to its layout: the claim list RecyclerView is stored in the activity,
 * and the submit text forwards taps to the activity's no-argument onViewClicked, which therefore
 * cannot see which view was tapped. unbind clears the field and the listener and throws if called
 * again.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class MyCarHostActivity_ViewBinding<T extends MyCarHostActivity> implements Unbinder {
  protected T target;

  private View viewTvMyCarHostSubmit;

  @UiThread
  public MyCarHostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvMyClaim = Utils.findRequiredViewAsType(source, R.id.rv_my_claim, "field 'rvMyClaim'", RecyclerView.class);
    // Only the binding keeps the submit view, so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_my_car_host_submit, "method 'onViewClicked'");
    viewTvMyCarHostSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMyClaim = null;

    viewTvMyCarHostSubmit.setOnClickListener(null);
    viewTvMyCarHostSubmit = null;

    this.target = null;
  }
}
