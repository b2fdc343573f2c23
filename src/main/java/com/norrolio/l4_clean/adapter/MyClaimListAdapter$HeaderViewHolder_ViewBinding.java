/*
 * Binds the two TextViews of a MyClaimListAdapter header holder, tvMyClaimTolD and tvMyClaimTolT,
 * to their ids in the header view. unbind clears both and throws if it is run a second time.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class MyClaimListAdapter$HeaderViewHolder_ViewBinding<T extends MyClaimListAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyClaimListAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup throws at bind time if the id is missing or the view is not a TextView.
    target.tvMyClaimTolD = Utils.findRequiredViewAsType(source, R.id.tv_my_claim_tolD, "field 'tvMyClaimTolD'", TextView.class);
    target.tvMyClaimTolT = Utils.findRequiredViewAsType(source, R.id.tv_my_claim_tolT, "field 'tvMyClaimTolT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyClaimTolD = null;
    target.tvMyClaimTolT = null;

    this.target = null;
  }
}
