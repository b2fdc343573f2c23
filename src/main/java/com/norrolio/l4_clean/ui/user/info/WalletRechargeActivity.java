/*
 * Tops up the wallet. The recharge button sends the trimmed amount and the chosen method to
 * chargeMoney. The Pay order that comes back goes to PayUtil, and PayUtil reports back through
 * this activity's PayResultCallBack methods. The progress spinner is shown before the request. It
 * is hidden only when the request fails or on the success, error or cancel callback, and success
 * also closes the screen.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l2_pay.PayResultCallBack;
import com.norrolio.l2_pay.PayType;
import com.norrolio.l2_pay.PayUtil;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.Pay;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import rx.Subscriber;

/**
 * 钱包充值: the amount typed and the method picked go to charge/pay, whose order is then paid
 * as in MoneyRechargeActivity.
 */
public class WalletRechargeActivity extends BaseActivity implements PayResultCallBack {

    @BindView(R.id.et_wallet_recharge_amount)
    EditText etWalletRechargeAmount;
    @BindView(R.id.rb_wallet_recharge_alipay)
    RadioButton rbWalletRechargeAlipay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_wallet_recharge)
    public void onClick() {
        // Only the Alipay radio button is checked here: any other state sends "wechat".
        httpCharge(etWalletRechargeAmount.getText().toString().trim(),
                rbWalletRechargeAlipay.isChecked() ? "alipay" : "wechat");
    }

    private void httpCharge(final String amount, final String payment) {
        // The spinner is not hidden in onCompleted, so on the happy path it stays up until a
        // payment callback arrives.
        showProgress();
        APIFactory.getApiInstance().chargeMoney(amount, payment)
                .compose(RxHelper.<Pay>handleResult())
                .subscribe(new Subscriber<Pay>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(WalletRechargeActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Pay pay) {
                        // payment is the value captured at the click, so the branch matches the
                        // method the order was created for even if the radio button changed while
                        // the request ran.
                        if (TextUtils.equals(payment, "alipay")) {
                            // Alipay needs only the signed order string from the server; the
                            // result comes back through this activity's callbacks.
                            PayUtil.pay(WalletRechargeActivity.this, PayType.ALI, pay.getSignUrl(), WalletRechargeActivity.this);
                        } else {
                            // WeChat first registers the order's app id. The PayReq is then filled
                            // one field at a time from the same order.
                            PayUtil.initWx(pay.getAppid());
                            PayReq req = new PayReq();
                            req.appId = pay.getAppid();
                            req.partnerId = pay.getPartnerid();
                            req.prepayId = pay.getPrepayid();
                            req.packageValue = pay.getPackagestr();
                            req.nonceStr = pay.getNoncestr();
                            // PayReq carries the timestamp as text, so the number from the server
                            // is converted here.
                            req.timeStamp = String.valueOf(pay.getTimestamp());
                            req.sign = pay.getSign();
                            PayUtil.wxPay(WalletRechargeActivity.this, req, WalletRechargeActivity.this);
                        }
                    }
                });
    }

    @Override
    public void onSuccess(PayType type) {
        hideProgress();
        MessageUtils.showShortToast(this, "充值成功");
        finish();
    }

    /**
     * An in-progress report changes nothing, so the spinner stays up.
     */
    @Override
    public void onDealing(PayType type) {

    }

    @Override
    public void onError(PayType type, int errorCode) {
        hideProgress();
        MessageUtils.showShortToast(this, "支付失败");
    }

    @Override
    public void onCancel(PayType type) {
        hideProgress();
        MessageUtils.showShortToast(this, "支付取消");
    }

    @Override
    public String setupToolBarTitle() {
        return "充值";
    }

    /**
     * The toolbar's left button becomes a yellow back arrow that acts like the system back key.
     */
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
}
