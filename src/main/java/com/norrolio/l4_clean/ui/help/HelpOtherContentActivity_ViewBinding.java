/*
 * Binds the activity's commonRecyclerView field to the layout's common_recycler_view at
 * construction, and unbind() nulls that field again.
 */
package com.norrolio.l4_clean.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class HelpOtherContentActivity_ViewBinding<T extends HelpOtherContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpOtherContentActivity_ViewBinding(T target, View source) {
    this.target = target;
    // If the view is missing or is not a RecyclerView, ButterKnife throws an exception whose
    // message names this field.
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'commonRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonRecyclerView = null;

    this.target = null;
  }
}
