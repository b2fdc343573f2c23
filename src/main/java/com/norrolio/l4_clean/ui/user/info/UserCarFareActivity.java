/*
 * Shows the wallet: balance, deposit and a deposit button whose label, pay or refund, is chosen
 * from the user's prepay value. Each resume reloads the user with the stored token and secret,
 * caches it in AppHolder and re-queries the reservation and riding flags. The refund button reads
 * those flags and its own label to choose between a warning toast, the deposit registration screen
 * or a refund confirmation. Confirming sends the refund request, and the result is shown in a
 * single-button dialog. Each dialog field is rebuilt by its show method just before the caller
 * displays it, so that call must come first.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.model.bean.UserReserve;
import com.norrolio.l4_clean.model.bean.UserUse;
import com.norrolio.l4_clean.support.dialog.BalanceExplainDialog;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.register.Register2Activity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;
import com.norrolio.l4_clean.util.NetworkAvailableUtil;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;

import rx.Subscriber;

/**
 * 钱包
 */
public class UserCarFareActivity extends BaseActivity {


    @BindView(R.id.tv_user_wallet_km)
    TextView tvUserWalletKm;

    @BindView(R.id.tv_user_wallet_deposit)
    TextView tvUserWalletDeposit;

    @BindView(R.id.tv_user_wallet_refund)
    TextView tvUserWalletRefund;

    @BindView(R.id.btn_user_wallet)
    TextView btnUserWallet;

    @BindView(R.id.tv_user_wallet_fee)
    TextView tvUserWalletFee;

    /**
     * Boxed, so they are given false here; a null value would throw NullPointerException when
     * unboxed in the refund check in onClick.
     */
    private Boolean isReserve = false;
    private Boolean isUseBike = false;

    /**
     * Null until the matching showPayDepositDialog, showRefundDialog or showErrorRefundDialog call
     * builds them; each call replaces the previous instance.
     */
    NormalAlertDialog payDepositDialog;
    NormalAlertDialog refundDialog;
    NormalAlertDialog singleDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_car_fare);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Credentials come from preferences here, while the refund request later takes them from
        // the cached User.
        String accessToken = Arad.preferences.getString(Constants.USER_TOKEN);
        String accessSecret = Arad.preferences.getString(Constants.USER_SECRET);

        httpUserInfo(accessToken, accessSecret);//个人信息

        httpUserReserve();//查询是否预约
        httpUserUse();//查询是骑行状态
    }


    private void httpUserInfo(String userToken, String userSecret) {
        showProgress();

        APIFactory.getApiInstance()
                .userInfo(userToken, userSecret)
                .compose(RxHelper.<User>handleResult())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onNext(User user) {
                        // Caches the user so onClick can read prepay and credentials; until this
                        // first answer arrives the cached user may be an older or empty one.
                        AppHolder.getInstance().setUser(user);

                        // tvUserWalletFee and the deposit line both show getDeposit; only the
                        // deposit line adds surrounding text.
                        tvUserWalletKm.setText(user.getMoney());
                        tvUserWalletFee.setText(user.getDeposit());//工本费
                        tvUserWalletDeposit.setText("押金" + user.getDeposit() + "元");//押金
                        // Prepay 0 means no deposit paid. The exact label strings set here are
                        // compared again in onClick, so both places must use the same text.
                        if (user.getPrepay() == 0) {
                            tvUserWalletRefund.setText("交押金");
                        } else {
                            tvUserWalletRefund.setText("退押金");
                        }

                    }
                });
    }


    private void httpWalletRefund(String accessToken, String accessSecret) {
        showProgress();

        APIFactory.getApiInstance()
                .refundDeposit(accessToken, accessSecret)
                .compose(RxHelper.<User>handleResult())
                .subscribe(new Subscriber<User>() {
                    // Success is taken from completion, not from the emitted User, which onNext
                    // ignores. showErrorRefundDialog is called first because it builds the
                    // singleDialog that is then shown.
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        String content = "申请成功，已提交后台处理";
                        showErrorRefundDialog(content);
                        singleDialog.show();//申请成功，显示提交后台处理

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // The error message becomes the dialog body, so the user sees the server's
                        // reason.
                        showErrorRefundDialog(e.getMessage());
                        singleDialog.show();//返回错误
                    }

                    @Override
                    public void onNext(User user) {


                    }
                });
    }


    @OnClick({R.id.btn_user_wallet, R.id.tv_user_wallet_refund, R.id.tv_balance_explain})
    public void onClick(View view) {
        User user = AppHolder.getInstance().user;
        // No button works offline; even the balance explanation is blocked by this check.
        if (!NetworkAvailableUtil.isNetworkAvailable(UserCarFareActivity.this)) {
            MessageUtils.showSingleLongToast(this, "当前网络不可用");
        } else {
            switch (view.getId()) {
                case R.id.tv_balance_explain:
                    BalanceExplainDialog balance = new BalanceExplainDialog();
                    balance.show(getSupportFragmentManager(), "balanceExplain");
                    break;
                case R.id.btn_user_wallet:
                    // Same prepay rule as the label: 0 opens the pay-deposit prompt, any other
                    // value opens recharge.
                    if (user.getPrepay() == 0) {
                        showPayDepositDialog();
                        payDepositDialog.show();
                    } else {
                        startActivity(WalletRechargeActivity.class);
                    }
                    break;
                case R.id.tv_user_wallet_refund:
                    // Three outcomes. Refund label with a reservation or a ride gives a warning.
                    // Pay label opens registration. Anything else opens the refund dialog: the
                    // refund label with both flags false, or any other text the label holds before
                    // user info has loaded.
                    if (tvUserWalletRefund.getText().equals("退押金") && (isReserve || isUseBike)) {
                        MessageUtils.showLongToast(this, "预约及骑行状态下不能退押金");
                    } else if (tvUserWalletRefund.getText().equals("交押金")) {
                        startActivity(Register2Activity.class);
                    } else {
                        // Builds the dialog with the cached user's credentials, captured at this
                        // moment, then shows it.
                        showRefundDialog(user.getAccessToken(), user.getAccessSecret());
                        refundDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 是否有预约
     */
    public void httpUserReserve() {
        APIFactory.getApiInstance()
                .userReserve(null)
                .compose(RxHelper.<UserReserve>handleResult())
                .subscribe(new Subscriber<UserReserve>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The server answers with an error when there is no reservation, so an
                        // error clears the flag.
                        isReserve = false;
                    }

                    @Override
                    public void onNext(UserReserve userReserve) {
                        // Any emission marks a reservation. The server answers an error when there
                        // is none, which clears the flag.
                        isReserve = true;
                        Log.i("aaa", "isReserve:" + isReserve);
                    }
                });

    }

    /**
     * 是否有骑行
     */
    public void httpUserUse() {
        APIFactory.getApiInstance()
                .userUse(null)
                .compose(RxHelper.<UserUse>handleResult())
                .subscribe(new Subscriber<UserUse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserUse userUse) {
                        Log.i("aaa", "isUserUse:" + userUse.toString());
                        // Riding is active only for a non-blank IMEI; "  " trims to "", length 0,
                        // so the flag becomes false.
                        if (userUse.getImei().trim().length() > 0) {
                            isUseBike = true;
                            Log.i("aaa", "isUseBike:" + isUseBike);
                            Log.i("aaa", "isUseBikeImei:" + userUse.getImei());
                        } else {
                            isUseBike = false;
                        }
                        Log.i("aaa", "isUseBike:" + isUseBike);
                        Log.i("aaa", "isUseBikeImei:" + userUse.getImei());
                    }
                });

    }


    public void showPayDepositDialog() {
        // Height and width are fractions of the screen, 0.23 and 0.65. The right button dismisses
        // the dialog and opens deposit registration.
        payDepositDialog = new NormalAlertDialog.Builder(this)
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText("您还未充值押金")
                .setContentTextColor(R.color.black)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.black)
                .setRightButtonText("充押金")
                .setRightButtonTextColor(R.color.black)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        payDepositDialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        payDepositDialog.dismiss();
                        startActivity(Register2Activity.class);
                    }
                })
                .build();
    }

    public void showRefundDialog(final String accessToken, final String accessSecret) {
        // The credentials are final so the right-button listener can capture them; that button
        // sends the refund request and then dismisses the dialog.
        refundDialog = new NormalAlertDialog.Builder(this)
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText("确定申请退还押金吗？")
                .setContentTextColor(R.color.black)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.black)
                .setRightButtonText("确认")
                .setRightButtonTextColor(R.color.black)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        refundDialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        httpWalletRefund(accessToken, accessSecret);
                        refundDialog.dismiss();

                    }
                })
                .build();
    }

    public void showErrorRefundDialog(String title) {
        // The argument becomes the dialog body while the title stays fixed; touching outside the
        // dialog also closes it.
        singleDialog = new NormalAlertDialog.Builder(this)
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black)
                .setContentText(title)
                .setContentTextColor(R.color.black)
                .setSingleMode(true)
                .setSingleButtonText("确定")
                .setSingleButtonTextColor(R.color.black)
                .setCanceledOnTouchOutside(true)
                .setSingleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singleDialog.dismiss();
                    }
                })
                .build();
    }

    @Override
    public String setupToolBarTitle() {
        return "车费余额";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        ((ImageView) rightButton).setImageResource(R.drawable.mingxi);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MoneyDetailsActivity.class);
            }
        });
        return true;
    }
}
