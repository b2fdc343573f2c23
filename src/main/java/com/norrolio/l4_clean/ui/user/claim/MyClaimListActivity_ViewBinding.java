/*
 * Wires a MyClaimListActivity to its layout: the claim list RecyclerView is stored in the
 * activity, and two text views forward taps to the one onViewClicked(View). Since both call the
 * same method, the activity tells them apart by the tapped view's id. unbind clears the field,
 * removes both listeners and throws if it runs twice.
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

public class MyClaimListActivity_ViewBinding<T extends MyClaimListActivity> implements Unbinder {
  protected T target;

  private View viewTvMyClaimRenling;
  private View viewTvMyClaimHost;

  @UiThread
  public MyClaimListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvMyClaim = Utils.findRequiredViewAsType(source, R.id.rv_my_claim, "field 'rvMyClaim'", RecyclerView.class);
    // Neither clickable view is stored in the activity; the private holders exist so unbind can
    // detach these listeners, which hold target.
    view = Utils.findRequiredView(source, R.id.tv_my_claim_renling, "method 'onViewClicked'");
    viewTvMyClaimRenling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_claim_host, "method 'onViewClicked'");
    viewTvMyClaimHost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMyClaim = null;

    viewTvMyClaimRenling.setOnClickListener(null);
    viewTvMyClaimRenling = null;
    viewTvMyClaimHost.setOnClickListener(null);
    viewTvMyClaimHost = null;

    this.target = null;
  }
}
