/*
 * Binds the two TextViews and the RelativeLayout of a MyClaimListAdapter item holder to their ids
 * in the row view, and nulls all three on unbind. Only one unbind per binding is allowed.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class MyClaimListAdapter$ItemViewHolder_ViewBinding<T extends MyClaimListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyClaimListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.tvMyClaimImei = Utils.findRequiredViewAsType(source, R.id.tv_my_claim_imei, "field 'tvMyClaimImei'", TextView.class);
    target.tvMyClaimShenhe = Utils.findRequiredViewAsType(source, R.id.tv_my_claim_shenhe, "field 'tvMyClaimShenhe'", TextView.class);
    // The field name and the layout id differ here; the lookup casts to RelativeLayout and throws
    // if the view under rl_my_claim is of another type.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_my_claim, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyClaimImei = null;
    target.tvMyClaimShenhe = null;
    target.relativeLayout = null;

    this.target = null;
  }
}
