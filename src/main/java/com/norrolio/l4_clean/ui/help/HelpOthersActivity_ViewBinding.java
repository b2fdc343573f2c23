/*
 * Binds HelpOthersActivity's recycler view and rl_money_null layout from the content view by id,
 * and unbind sets both fields back to null. A second unbind throws because target is already null.
 */
package com.norrolio.l4_clean.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class HelpOthersActivity_ViewBinding<T extends HelpOthersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpOthersActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a wrong view type raises an error that quotes
    // the field description.
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'commonRecyclerView'", RecyclerView.class);
    target.rl_money_null = Utils.findRequiredViewAsType(source, R.id.rl_money_null, "field 'rl_money_null'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonRecyclerView = null;
    target.rl_money_null = null;

    this.target = null;
  }
}
