/*
 * Finds the message list and its no-data layout in a given view tree and stores them in the
 * activity's fields. unbind reverses this. It must follow construction exactly once: it nulls both
 * fields and the binding's own reference.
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

public class UserMessageActivity_ViewBinding<T extends UserMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserMessageActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.rlUserMessageNoData = Utils.findRequiredViewAsType(source, R.id.rl_user_message_no_data, "field 'rlUserMessageNoData'", RelativeLayout.class);
    target.rvUserMessage = Utils.findRequiredViewAsType(source, R.id.rv_user_message, "field 'rvUserMessage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlUserMessageNoData = null;
    target.rvUserMessage = null;

    this.target = null;
  }
}
