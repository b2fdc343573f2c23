/*
 * Wires MoneyDetailsActivity's RecyclerView and the RelativeLayout with id rl_money_null from a
 * source view into the activity's fields. unbind() clears them again. The constructor must run on
 * the UI thread after the layout exists, and each lookup throws if its id is missing or is the
 * wrong view type.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class MoneyDetailsActivity_ViewBinding<T extends MoneyDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoneyDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'commonRecyclerView'", RecyclerView.class);
    target.rlMoneynull = Utils.findRequiredViewAsType(source, R.id.rl_money_null, "field 'rlMoneynull'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonRecyclerView = null;
    target.rlMoneynull = null;

    this.target = null;
  }
}
