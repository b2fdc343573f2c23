/*
 * Connects a UserCarFareActivity to the views under a given root view. The constructor looks up
 * five required views, assigns them to the activity's fields, and attaches debounced listeners to
 * three views that all forward to the activity's single onClick. The three clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears the activity fields, the
 * listeners and the target; a second call throws IllegalStateException.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * 使用ButterKnife快捷提取资源
 */

public class UserCarFareActivity_ViewBinding<T extends UserCarFareActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses a null value to detect a repeated
     * call.
     */
    protected T target;
    private View view2131624280;
    private View view2131624278;
    private View view2131624275;

    @UiThread
    public UserCarFareActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvUserWalletKm = Utils.findRequiredViewAsType(source, R.id.tv_user_wallet_km, "field 'tvUserWalletKm'", TextView.class);
        target.tvUserWalletDeposit = Utils.findRequiredViewAsType(source, R.id.tv_user_wallet_deposit, "field 'tvUserWalletDeposit'", TextView.class);
        // findRequiredView throws if the id is missing under source; the description string names
        // the field and method for that error message.
        View view = Utils.findRequiredView(source, R.id.tv_user_wallet_refund, "field 'tvUserWalletRefund' and method 'onClick'");
        target.tvUserWalletRefund = Utils.castView(view, R.id.tv_user_wallet_refund, "field 'tvUserWalletRefund'", TextView.class);
        view2131624280 = view;
        // The debouncing listener ignores a click that follows too closely on another, so a quick
        // double tap does not open two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_wallet, "field 'btnUserWallet' and method 'onClick'");
        target.btnUserWallet = Utils.castView(view, R.id.btn_user_wallet, "field 'btnUserWallet'", TextView.class);
        view2131624278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvUserWalletFee = Utils.findRequiredViewAsType(source, R.id.tv_user_wallet_fee, "field 'tvUserWalletFee'", TextView.class);
        // This view is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_balance_explain, "method 'onClick'");
        view2131624275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvUserWalletKm = null;
        target.tvUserWalletDeposit = null;
        target.tvUserWalletRefund = null;
        target.btnUserWallet = null;
        target.tvUserWalletFee = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity after unbind.
        view2131624280.setOnClickListener(null);
        view2131624280 = null;
        view2131624278.setOnClickListener(null);
        view2131624278 = null;
        view2131624275.setOnClickListener(null);
        view2131624275 = null;

        this.target = null;
    }
}
