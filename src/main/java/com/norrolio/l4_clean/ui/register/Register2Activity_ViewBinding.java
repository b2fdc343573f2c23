/*
 * Connects Register2Activity's fields and click handler to the views of its layout. The
 * constructor looks up each view by id in the given source and casts it to the field's type. It
 * sets a debouncing click listener on the two method rows and on the pay button, and each listener
 * forwards to target.onClick. It keeps those three clickable views in fields so unbind can detach
 * their listeners before clearing every bound field and the target. A second unbind call throws.
 */
package com.norrolio.l4_clean.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class Register2Activity_ViewBinding <T extends Register2Activity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views, held only so unbind can remove their listeners.
   */
  private View view2131624211;

  private View view2131624215;

  private View view2131624157;

  @UiThread
  public Register2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, with the description string in
    // its message, so a layout lacking any of these views fails here.
    target.ivRegisterAlipayChoose = Utils.findRequiredViewAsType(source, R.id.iv_register_alipay_choose, "field 'ivRegisterAlipayChoose'", ImageView.class);
    target.ivRegisterWechatChoose = Utils.findRequiredViewAsType(source, R.id.iv_register_wechat_choose, "field 'ivRegisterWechatChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_step2, "field 'btnRegisterStep2' and method 'onClick'");
    target.btnRegisterStep2 = Utils.castView(view, R.id.btn_register_step2, "field 'btnRegisterStep2'", Button.class);
    view2131624157 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap on pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRegisterStep2 = Utils.findRequiredViewAsType(source, R.id.iv_register_step2, "field 'ivRegisterStep2'", ImageView.class);
    target.tvRegisterDeposit = Utils.findRequiredViewAsType(source, R.id.tv_register_deposit, "field 'tvRegisterDeposit'", TextView.class);
    target.tvRegisterDepositDesc = Utils.findRequiredViewAsType(source, R.id.tv_register_deposit_desc, "field 'tvRegisterDepositDesc'", TextView.class);
    target.ivRegisterAlipay = Utils.findRequiredViewAsType(source, R.id.iv_register_alipay, "field 'ivRegisterAlipay'", ImageView.class);
    target.tvRegisterAlipay = Utils.findRequiredViewAsType(source, R.id.tv_register_alipay, "field 'tvRegisterAlipay'", TextView.class);
    target.ivRegisterWechat = Utils.findRequiredViewAsType(source, R.id.iv_register_wechat, "field 'ivRegisterWechat'", ImageView.class);
    target.tvRegisterWechat = Utils.findRequiredViewAsType(source, R.id.tv_register_wechat, "field 'tvRegisterWechat'", TextView.class);
    target.llRegisterprocessPic = Utils.findRequiredViewAsType(source, R.id.ll_register_process_pic, "field 'llRegisterprocessPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_register_alipay_choose, "method 'onClick'");
    view2131624211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_wechat_choose, "method 'onClick'");
    view2131624215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRegisterAlipayChoose = null;
    target.ivRegisterWechatChoose = null;
    target.btnRegisterStep2 = null;
    target.ivRegisterStep2 = null;
    target.tvRegisterDeposit = null;
    target.tvRegisterDepositDesc = null;
    target.ivRegisterAlipay = null;
    target.tvRegisterAlipay = null;
    target.ivRegisterWechat = null;
    target.tvRegisterWechat = null;
    target.llRegisterprocessPic = null;

    // Removing the listeners drops their reference to the activity, which each listener holds
    // through the captured target.
    view2131624157.setOnClickListener(null);
    view2131624157 = null;
    view2131624211.setOnClickListener(null);
    view2131624211 = null;
    view2131624215.setOnClickListener(null);
    view2131624215 = null;

    this.target = null;
  }
}
