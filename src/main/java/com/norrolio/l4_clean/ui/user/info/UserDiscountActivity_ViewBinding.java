/*
 * Connects UserDiscountActivity's annotated fields and click handler to views found in the given
 * source view, and undoes that wiring in unbind. The constructor looks up each view by id through
 * Utils, which fails if a required view is missing or has the wrong type. Clicks on the button go
 * through a DebouncingOnClickListener to target.onClick. unbind nulls the four fields and detaches
 * the listener.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserDiscountActivity_ViewBinding<T extends UserDiscountActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button so that unbind can remove its click listener later.
   */
  private View view2131624329;

  @UiThread
  public UserDiscountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etUserDiscount = Utils.findRequiredViewAsType(source, R.id.et_user_discount, "field 'etUserDiscount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_user_discount, "field 'btnUserDiscount' and method 'onClick'");
    target.btnUserDiscount = Utils.castView(view, R.id.btn_user_discount, "field 'btnUserDiscount'", Button.class);
    view2131624329 = view;
    // DebouncingOnClickListener forwards the click to target.onClick, which is the activity's
    // two-step redeem handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlUserDiscountNoData = Utils.findRequiredViewAsType(source, R.id.rl_user_discount_no_data, "field 'rlUserDiscountNoData'", RelativeLayout.class);
    target.rvUserDiscount = Utils.findRequiredViewAsType(source, R.id.rv_user_discount, "field 'rvUserDiscount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUserDiscount = null;
    target.btnUserDiscount = null;
    target.rlUserDiscountNoData = null;
    target.rvUserDiscount = null;

    view2131624329.setOnClickListener(null);
    view2131624329 = null;

    this.target = null;
  }
}
