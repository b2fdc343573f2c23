/*
 * Binds the first registration screen's views into the activity. etRegisterTel and etRegisterCode
 * are plain field bindings. Four views are bound into fields and routed to the activity's
 * onClick(View) through debouncing listeners: tvRegisterGetCode, btnRegisterStep1, tvRegisterPact
 * and ivRegisterDeleteTel. Those four are also kept privately, so unbind() can remove their
 * listeners after it nulls the activity's fields. unbind() may run once.
 */
package com.norrolio.l4_clean.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class Register1Activity_ViewBinding<T extends Register1Activity> implements Unbinder {
  protected T target;

  /**
   * These are kept so unbind() can reach each clicked view to remove its listener, independent of
   * the activity's fields.
   */
  private View viewTvRegisterGetCode;
  private View viewBtnRegisterStep1;
  private View viewTvRegisterPact;
  private View viewIvRegisterDeleteTel;

  @UiThread
  public Register1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etRegisterTel = Utils.findRequiredViewAsType(source, R.id.et_register_tel, "field 'etRegisterTel'", EditText.class);
    // The view is found once, cast into the activity's field, kept here, then given a listener;
    // the same local serves all four views.
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvRegisterGetCode' and method 'onClick'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvRegisterGetCode'", TextView.class);
    viewTvRegisterGetCode = view;
    // The listener drops a click that arrives before the main thread re-enables clicks after the
    // previous one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onClick, which receives the clicked view to tell them apart.
        target.onClick(p0);
      }
    });
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_step1, "field 'btnRegisterStep1' and method 'onClick'");
    target.btnRegisterStep1 = Utils.castView(view, R.id.btn_register_step1, "field 'btnRegisterStep1'", Button.class);
    viewBtnRegisterStep1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_pact, "field 'tvRegisterPact' and method 'onClick'");
    target.tvRegisterPact = Utils.castView(view, R.id.tv_register_pact, "field 'tvRegisterPact'", TextView.class);
    viewTvRegisterPact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_delete_tel, "field 'ivRegisterDeleteTel' and method 'onClick'");
    target.ivRegisterDeleteTel = Utils.castView(view, R.id.iv_register_delete_tel, "field 'ivRegisterDeleteTel'", ImageView.class);
    viewIvRegisterDeleteTel = view;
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
    // target is nulled as the last step, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRegisterTel = null;
    target.tvRegisterGetCode = null;
    target.etRegisterCode = null;
    target.btnRegisterStep1 = null;
    target.tvRegisterPact = null;
    target.ivRegisterDeleteTel = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // activity reachable.
    viewTvRegisterGetCode.setOnClickListener(null);
    viewTvRegisterGetCode = null;
    viewBtnRegisterStep1.setOnClickListener(null);
    viewBtnRegisterStep1 = null;
    viewTvRegisterPact.setOnClickListener(null);
    viewTvRegisterPact = null;
    viewIvRegisterDeleteTel.setOnClickListener(null);
    viewIvRegisterDeleteTel = null;

    this.target = null;
  }
}
