/*
 * Binds MoneyRechargeActivity's eight image and text fields from a source view. Clicks on the two
 * method rows and on the recharge button all go to the activity's onClick(View), which switches on
 * the view id. unbind() nulls the fields, detaches the three listeners and drops the target. It
 * must be called once, after the constructor has run.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class MoneyRechargeActivity_ViewBinding<T extends MoneyRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * These clicked views are kept only so unbind() can remove their listeners. They are not fields
   * of the activity.
   */
  private View alipayChooseView;
  private View wechatChooseView;
  private View rechargeView;

  @UiThread
  public MoneyRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivRegisterAlipayChoose = Utils.findRequiredViewAsType(source, R.id.iv_register_alipay_choose, "field 'ivRegisterAlipayChoose'", ImageView.class);
    target.ivRegisterWechatChoose = Utils.findRequiredViewAsType(source, R.id.iv_register_wechat_choose, "field 'ivRegisterWechatChoose'", ImageView.class);
    target.ivRegisterAlipay = Utils.findRequiredViewAsType(source, R.id.iv_register_alipay, "field 'ivRegisterAlipay'", ImageView.class);
    target.tvRegisterAlipay = Utils.findRequiredViewAsType(source, R.id.tv_register_alipay, "field 'tvRegisterAlipay'", TextView.class);
    target.ivRegisterWechat = Utils.findRequiredViewAsType(source, R.id.iv_register_wechat, "field 'ivRegisterWechat'", ImageView.class);
    target.tvRegisterWechat = Utils.findRequiredViewAsType(source, R.id.tv_register_wechat, "field 'tvRegisterWechat'", TextView.class);
    target.tvRegisterDeposit = Utils.findRequiredViewAsType(source, R.id.tv_register_deposit, "field 'tvRegisterDeposit'", TextView.class);
    target.tvRegisterDepositDesc = Utils.findRequiredViewAsType(source, R.id.tv_register_deposit_desc, "field 'tvRegisterDepositDesc'", TextView.class);
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread runs. A fast double tap on recharge therefore normally reaches
    // onClick once. The clicked view is passed through so onClick can switch on its id.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_register_alipay_choose, "method 'onClick'");
    alipayChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_wechat_choose, "method 'onClick'");
    wechatChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_money_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRegisterAlipayChoose = null;
    target.ivRegisterWechatChoose = null;
    target.ivRegisterAlipay = null;
    target.tvRegisterAlipay = null;
    target.ivRegisterWechat = null;
    target.tvRegisterWechat = null;
    target.tvRegisterDeposit = null;
    target.tvRegisterDepositDesc = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity once it is unbound.
    alipayChooseView.setOnClickListener(null);
    alipayChooseView = null;
    wechatChooseView.setOnClickListener(null);
    wechatChooseView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;

    this.target = null;
  }
}
