/*
 * Wires a UserCreditActivity to its layout: it stores a CircleProgressBar, three text views and
 * three clickable views in the activity, and each clickable view (tvUserCreditHistroy, the rule
 * row and the record row) sends taps to the same onClick(View). The activity separates them by
 * view id. unbind nulls the seven fields, removes the three listeners and throws if it runs again.
 */
package com.norrolio.l4_clean.ui.user.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import per.lzh.circleprogressbar.CircleProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserCreditActivity_ViewBinding<T extends UserCreditActivity> implements Unbinder {
  protected T target;

  private View viewTvUserCreditHistroy;
  private View viewLlUserCreditRule;
  private View viewLlUserCreditRecord;

  @UiThread
  public UserCreditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The progress bar must be a CircleProgressBar in the layout; a different widget under this id
    // makes the lookup throw IllegalStateException.
    target.cpbUserCredit = Utils.findRequiredViewAsType(source, R.id.cpb_user_credit, "field 'cpbUserCredit'", CircleProgressBar.class);
    target.tvUserCreditPercent = Utils.findRequiredViewAsType(source, R.id.tv_user_credit_percent, "field 'tvUserCreditPercent'", TextView.class);
    target.tvUserCreditTime = Utils.findRequiredViewAsType(source, R.id.tv_user_credit_time, "field 'tvUserCreditTime'", TextView.class);
    target.tvUserCreditContent = Utils.findRequiredViewAsType(source, R.id.tv_user_credit_content, "field 'tvUserCreditContent'", TextView.class);
    // Each clickable view here is also a field: one findRequiredView, then castView checks the
    // type before storing, and the view is kept in a private holder too so unbind can reach it
    // after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_user_credit_histroy, "field 'tvUserCreditHistroy' and method 'onClick'");
    target.tvUserCreditHistroy = Utils.castView(view, R.id.tv_user_credit_histroy, "field 'tvUserCreditHistroy'", TextView.class);
    viewTvUserCreditHistroy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_credit_rule, "field 'llUserCreditRule' and method 'onClick'");
    target.llUserCreditRule = Utils.castView(view, R.id.ll_user_credit_rule, "field 'llUserCreditRule'", LinearLayout.class);
    viewLlUserCreditRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_credit_record, "field 'llUserCreditRecord' and method 'onClick'");
    target.llUserCreditRecord = Utils.castView(view, R.id.ll_user_credit_record, "field 'llUserCreditRecord'", LinearLayout.class);
    viewLlUserCreditRecord = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cpbUserCredit = null;
    target.tvUserCreditPercent = null;
    target.tvUserCreditTime = null;
    target.tvUserCreditContent = null;
    target.tvUserCreditHistroy = null;
    target.llUserCreditRule = null;
    target.llUserCreditRecord = null;

    // The holders, not the activity fields, are used to remove listeners, because those fields
    // were just nulled; this is why both exist.
    viewTvUserCreditHistroy.setOnClickListener(null);
    viewTvUserCreditHistroy = null;
    viewLlUserCreditRule.setOnClickListener(null);
    viewLlUserCreditRule = null;
    viewLlUserCreditRecord.setOnClickListener(null);
    viewLlUserCreditRecord = null;

    this.target = null;
  }
}
