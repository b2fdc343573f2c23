/*
 * Binds the title and content TextViews of a UserCenterNotLoginAdapter item holder to their ids in
 * the row view, and nulls both in unbind, which may run only once per binding.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserCenterNotLoginAdapter$ItemViewHolder_ViewBinding<T extends UserCenterNotLoginAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserCenterNotLoginAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Throws at bind time if either id is missing or the view is not a TextView, naming the field
    // in the message.
    target.tvUserCenterItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_center_item_title, "field 'tvUserCenterItemTitle'", TextView.class);
    target.tvUserCenterItemContent = Utils.findRequiredViewAsType(source, R.id.tv_user_center_item_content, "field 'tvUserCenterItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserCenterItemTitle = null;
    target.tvUserCenterItemContent = null;

    this.target = null;
  }
}
