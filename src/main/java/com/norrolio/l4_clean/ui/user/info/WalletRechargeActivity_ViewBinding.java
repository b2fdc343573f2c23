/*
 * Connects WalletRechargeActivity's amount field and Alipay radio button to its fields and routes
 * taps on the recharge button to its onClick. All three lookups are required, so a layout without
 * any of these ids fails in the constructor. The button is kept in a field so that unbind can
 * detach its listener. unbind then clears the fields and the target, and a second unbind throws.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class WalletRechargeActivity_ViewBinding<T extends WalletRechargeActivity> implements Unbinder {
  protected T target;

  private View viewBtnWalletRecharge;

  @UiThread
  public WalletRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etWalletRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_wallet_recharge_amount, "field 'etWalletRechargeAmount'", EditText.class);
    target.rbWalletRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.rb_wallet_recharge_alipay, "field 'rbWalletRechargeAlipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_wallet_recharge, "method 'onClick'");
    viewBtnWalletRecharge = view;
    // The debouncing listener ignores further taps until it re-enables clicks on a later
    // main-thread pass, so a quick double tap starts one charge, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etWalletRechargeAmount = null;
    target.rbWalletRechargeAlipay = null;

    // Removing the listener stops the button from reaching the activity after unbind.
    viewBtnWalletRecharge.setOnClickListener(null);
    viewBtnWalletRecharge = null;

    this.target = null;
  }
}
