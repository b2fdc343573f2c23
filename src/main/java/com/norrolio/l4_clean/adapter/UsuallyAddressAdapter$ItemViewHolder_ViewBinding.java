/*
 * Binds the title and address TextViews of a UsuallyAddressAdapter item holder to their ids in the
 * row view, and clears both in unbind, which throws if the binding was already cleared.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UsuallyAddressAdapter$ItemViewHolder_ViewBinding<T extends UsuallyAddressAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UsuallyAddressAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Throws at bind time, naming the field, if the id is absent or the view is not a TextView.
    target.tvUsuallyAddressItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_usually_address_item_title, "field 'tvUsuallyAddressItemTitle'", TextView.class);
    target.tvUsuallyAddressItemAddress = Utils.findRequiredViewAsType(source, R.id.tv_usually_address_item_address, "field 'tvUsuallyAddressItemAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUsuallyAddressItemTitle = null;
    target.tvUsuallyAddressItemAddress = null;

    // Dropping target is what marks this binding as used up.
    this.target = null;
  }
}
