/*
 * Finds the shared recycler view and the empty-credit layout in a given view tree and stores them
 * in the activity's fields. unbind reverses this. It must follow construction exactly once: it
 * nulls both fields and the binding's own reference.
 */
package com.norrolio.l4_clean.ui.user.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserCreditHistoryActivity_ViewBinding<T extends UserCreditHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserCreditHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'commonRecyclerView'", RecyclerView.class);
    target.rlCreditNull = Utils.findRequiredViewAsType(source, R.id.rl_credit_null, "field 'rlCreditNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonRecyclerView = null;
    target.rlCreditNull = null;

    this.target = null;
  }
}
