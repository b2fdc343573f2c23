/*
 * Wires a UserCenterAlreadyLoginActivity to its layout. The constructor stores sixteen views in
 * the activity's fields and gives thirteen views a click listener; two of them, the head image and
 * the not-registered row, are both stored and clickable, and the other eleven clickable views
 * exist only in this binding's private fields. Every listener forwards to the same onClick(View),
 * so the activity must branch on the view's id. unbind, which may run once, nulls the sixteen
 * fields, removes the thirteen listeners and finally drops target.
 */
package com.norrolio.l4_clean.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * T lets the same binding serve a subclass of the activity; target is protected so a subclass of
 * the binding can read it.
 */
public class UserCenterAlreadyLoginActivity_ViewBinding<T extends UserCenterAlreadyLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Holders for clickable views, kept only so unbind can detach their listeners.
   */
  private View viewIvUserCenterHead;
  private View viewLlUserCenterRegisterNot;
  private View viewRlUserCenterCredit;
  private View viewRlUserCenterClaimMy;
  private View viewRlUserCenterWallet;
  private View viewRlUserCenterTravel;
  private View viewRlUserCenterDiscount;
  private View viewRlUserCenterMessage;
  private View viewRlUserCenterInvite;
  private View viewRlUserCenterMerchant;
  private View viewRlUserCenterGuide;
  private View viewRlUserCenterSetting;
  private View viewDiyToolbarIv;

  /**
   * Must run on the main thread. Lookups run top to bottom under source; the first missing id or
   * wrong widget type throws IllegalStateException, leaving earlier fields assigned and later
   * views without listeners.
   */
  @UiThread
  public UserCenterAlreadyLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses: findRequiredView fetches the view, then castView checks it is
    // an ImageView before it is stored; the description names the field and the method for the
    // error text.
    view = Utils.findRequiredView(source, R.id.iv_user_center_head, "field 'ivUserCenterHead' and method 'onClick'");
    target.ivUserCenterHead = Utils.castView(view, R.id.iv_user_center_head, "field 'ivUserCenterHead'", ImageView.class);
    viewIvUserCenterHead = view;
    // The debouncing base passes one tap through and ignores further taps until its re-enable,
    // posted to the main thread, has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener; each cast type must match the widget in the layout,
    // otherwise the lookup throws.
    target.tvUserCenterNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_center_nick_name, "field 'tvUserCenterNickName'", TextView.class);
    target.tvUserCenterCreditNum = Utils.findRequiredViewAsType(source, R.id.tv_user_center_credit_num, "field 'tvUserCenterCreditNum'", TextView.class);
    target.tvUserCenterWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_user_center_wallet_num, "field 'tvUserCenterWalletNum'", TextView.class);
    target.tvUserCenterNumberKm = Utils.findRequiredViewAsType(source, R.id.tv_user_center_number_km, "field 'tvUserCenterNumberKm'", TextView.class);
    target.tvUserCenterNumberKg = Utils.findRequiredViewAsType(source, R.id.tv_user_center_number_kg, "field 'tvUserCenterNumberKg'", TextView.class);
    target.tvUserCenterNumberKcal = Utils.findRequiredViewAsType(source, R.id.tv_user_center_number_kcal, "field 'tvUserCenterNumberKcal'", TextView.class);
    target.svUserCenter = Utils.findRequiredViewAsType(source, R.id.sv_user_center, "field 'svUserCenter'", NestedScrollView.class);
    target.ivRegisterStep2 = Utils.findRequiredViewAsType(source, R.id.iv_register_step2, "field 'ivRegisterStep2'", ImageView.class);
    target.ivRegisterStep3 = Utils.findRequiredViewAsType(source, R.id.iv_register_step3, "field 'ivRegisterStep3'", ImageView.class);
    target.llUserCenterRegister = Utils.findRequiredViewAsType(source, R.id.ll_user_center_register, "field 'llUserCenterRegister'", LinearLayout.class);
    target.userCenterMain = Utils.findRequiredViewAsType(source, R.id.user_center_main, "field 'userCenterMain'", FrameLayout.class);
    // Typed as plain View, so any widget under this id satisfies the cast.
    target.diyToolbarBg = Utils.findRequiredViewAsType(source, R.id.diy_toolbar_bg, "field 'diyToolbarBg'", View.class);
    // Unlike llUserCenterRegister just above, this row is both stored and clickable, so it also
    // needs a holder for unbind.
    view = Utils.findRequiredView(source, R.id.ll_user_center_register_not, "field 'llUserCenterRegisterNot' and method 'onClick'");
    target.llUserCenterRegisterNot = Utils.castView(view, R.id.ll_user_center_register_not, "field 'llUserCenterRegisterNot'", LinearLayout.class);
    viewLlUserCenterRegisterNot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNewMessageDot = Utils.findRequiredViewAsType(source, R.id.iv_new_message_dot, "field 'ivNewMessageDot'", ImageView.class);
    target.ivNewPromoDot = Utils.findRequiredViewAsType(source, R.id.iv_new_promo_dot, "field 'ivNewPromoDot'", ImageView.class);
    // From here on the views are clickable only; the activity has no fields for them, so these
    // holders are their only references in the binding.
    view = Utils.findRequiredView(source, R.id.rl_user_center_credit, "method 'onClick'");
    viewRlUserCenterCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_claim_my, "method 'onClick'");
    viewRlUserCenterClaimMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_wallet, "method 'onClick'");
    viewRlUserCenterWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_travel, "method 'onClick'");
    viewRlUserCenterTravel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_discount, "method 'onClick'");
    viewRlUserCenterDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_message, "method 'onClick'");
    viewRlUserCenterMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_invite, "method 'onClick'");
    viewRlUserCenterInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_merchant, "method 'onClick'");
    viewRlUserCenterMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_guide, "method 'onClick'");
    viewRlUserCenterGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_setting, "method 'onClick'");
    viewRlUserCenterSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar image is a different view from diyToolbarBg and is wired the same way as the
    // rows.
    view = Utils.findRequiredView(source, R.id.diy_toolbar_iv, "method 'onClick'");
    viewDiyToolbarIv = view;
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
    // target doubles as the bound flag: it is nulled last, so a repeat call fails here instead of
    // on a null holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields read null, so activity code that runs later must not
    // dereference them.
    target.ivUserCenterHead = null;
    target.tvUserCenterNickName = null;
    target.tvUserCenterCreditNum = null;
    target.tvUserCenterWalletNum = null;
    target.tvUserCenterNumberKm = null;
    target.tvUserCenterNumberKg = null;
    target.tvUserCenterNumberKcal = null;
    target.svUserCenter = null;
    target.ivRegisterStep2 = null;
    target.ivRegisterStep3 = null;
    target.llUserCenterRegister = null;
    target.userCenterMain = null;
    target.diyToolbarBg = null;
    target.llUserCenterRegisterNot = null;
    target.ivNewMessageDot = null;
    target.ivNewPromoDot = null;

    // Each anonymous listener captures target; removing it keeps a view that outlives the activity
    // from holding on to the activity.
    viewIvUserCenterHead.setOnClickListener(null);
    viewIvUserCenterHead = null;
    viewLlUserCenterRegisterNot.setOnClickListener(null);
    viewLlUserCenterRegisterNot = null;
    viewRlUserCenterCredit.setOnClickListener(null);
    viewRlUserCenterCredit = null;
    viewRlUserCenterClaimMy.setOnClickListener(null);
    viewRlUserCenterClaimMy = null;
    viewRlUserCenterWallet.setOnClickListener(null);
    viewRlUserCenterWallet = null;
    viewRlUserCenterTravel.setOnClickListener(null);
    viewRlUserCenterTravel = null;
    viewRlUserCenterDiscount.setOnClickListener(null);
    viewRlUserCenterDiscount = null;
    viewRlUserCenterMessage.setOnClickListener(null);
    viewRlUserCenterMessage = null;
    viewRlUserCenterInvite.setOnClickListener(null);
    viewRlUserCenterInvite = null;
    viewRlUserCenterMerchant.setOnClickListener(null);
    viewRlUserCenterMerchant = null;
    viewRlUserCenterGuide.setOnClickListener(null);
    viewRlUserCenterGuide = null;
    viewRlUserCenterSetting.setOnClickListener(null);
    viewRlUserCenterSetting = null;
    viewDiyToolbarIv.setOnClickListener(null);
    viewDiyToolbarIv = null;

    this.target = null;
  }
}
