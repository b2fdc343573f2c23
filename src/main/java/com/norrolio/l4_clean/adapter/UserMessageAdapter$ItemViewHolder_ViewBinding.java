/*
 * Binds the title and content TextViews of a UserMessageAdapter item holder to their ids in the
 * row view, and releases both in unbind, which throws if the binding was already cleared.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserMessageAdapter$ItemViewHolder_ViewBinding<T extends UserMessageAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserMessageAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Throws at bind time if either id is missing or the view is not a TextView.
    target.tvUserMessageItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_message_item_title, "field 'tvUserMessageItemTitle'", TextView.class);
    target.tvUserMessageItemContent = Utils.findRequiredViewAsType(source, R.id.tv_user_message_item_content, "field 'tvUserMessageItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserMessageItemTitle = null;
    target.tvUserMessageItemContent = null;

    // From here on this binding cannot be used again.
    this.target = null;
  }
}
