/*
 * Deposit payment screen. It reads a PayMyCar parcel from the launching intent, shows its amount,
 * description and two payment-method rows, and lets the user pick one. The recharge button sends
 * the chosen method's payment key and the amount to payDeposit. The reply goes to PayUtil as an
 * Alipay sign URL or as a WeChat PayReq. PayUtil reports back through the PayResultCallBack
 * methods, which hide the progress started in httpPay and, on success, finish with RESULT_OK.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.norrolio.l4_clean.model.bean.PayMyCar;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;

import rx.Subscriber;

public class MoneyRechargeActivity extends BaseActivity implements PayResultCallBack {

    @BindView(R.id.iv_register_alipay_choose)
    ImageView ivRegisterAlipayChoose;
    @BindView(R.id.iv_register_wechat_choose)
    ImageView ivRegisterWechatChoose;
    @BindView(R.id.iv_register_alipay)
    ImageView ivRegisterAlipay;
    @BindView(R.id.tv_register_alipay)
    TextView tvRegisterAlipay;
    @BindView(R.id.iv_register_wechat)
    ImageView ivRegisterWechat;
    @BindView(R.id.tv_register_wechat)
    TextView tvRegisterWechat;
    @BindView(R.id.tv_register_deposit)
    TextView tvRegisterDeposit;
    @BindView(R.id.tv_register_deposit_desc)
    TextView tvRegisterDepositDesc;

    private String alipayPayment;
    private String wechatPayment;
    private boolean way = true; //true表示支付宝支付，反之是微信支付
    private PayMyCar mPayMyCar;
    private String mCash;

    private PayMyCar.PaymentMethodBean alipay = new PayMyCar.PaymentMethodBean();
    private PayMyCar.PaymentMethodBean wechat = new PayMyCar.PaymentMethodBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_recharge);
        ButterKnife.bind(this);
        // The launcher must put a PayMyCar under the key "pay". setData dereferences it at once,
        // so a missing extra fails inside onCreate.
        mPayMyCar = getIntent().getParcelableExtra("pay");

        //初始化UI布局
        setData(mPayMyCar);
    }

    /**
     * Copies the parcel into the views and into mCash, alipayPayment and wechatPayment, which
     * onClick later sends. Entry 0 of the payment methods is always shown as the Alipay row and
     * entry 1 as the WeChat row. The list therefore needs at least two entries, and fewer throw
     * IndexOutOfBoundsException.
     */
    private void setData(PayMyCar payMyCar) {
        // String form of the amount. An amount that prints as 30 gives mCash "30" and the label
        // "￥30".
        mCash = payMyCar.getAmount() + "";
        tvRegisterDeposit.setText("￥" + payMyCar.getAmount());
        tvRegisterDepositDesc.setText(payMyCar.getCharge_desc());
        alipay = payMyCar.getPayment_method().get(0);
        wechat = payMyCar.getPayment_method().get(1);
        Glide.with(this).load(alipay.getIcon()).into(ivRegisterAlipay);
        tvRegisterAlipay.setText(alipay.getName());
        alipayPayment = alipay.getPayment();
        Glide.with(this).load(wechat.getIcon()).into(ivRegisterWechat);
        tvRegisterWechat.setText(wechat.getName());
        wechatPayment = wechat.getPayment();
    }

    /**
     * Shows progress, then requests the payment order. On a request error the progress is hidden
     * and the message is toasted. On success the progress stays up until a PayResultCallBack
     * method hides it.
     */
    private void httpPay(final String payment, String money) {
        showProgress();
        APIFactory.getApiInstance().payDeposit(payment,
                money)
                .compose(RxHelper.<Pay>handleResult())
                .subscribe(new Subscriber<Pay>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(MoneyRechargeActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Pay pay) {
                        // payment is the key taken from the chosen method entry and is compared
                        // literally. A key other than "alipay" or "wechat" starts no payment.
                        if (TextUtils.equals(payment, "alipay")) {
                            PayUtil.pay(MoneyRechargeActivity.this, PayType.ALI, pay.getSignUrl(), MoneyRechargeActivity.this);
                        } else if (TextUtils.equals(payment, "wechat")) {
                            PayUtil.initWx(pay.getAppid());
                            PayReq req = new PayReq();
                            req.appId = pay.getAppid();
                            req.partnerId = pay.getPartnerid();
                            req.prepayId = pay.getPrepayid();
                            req.packageValue = pay.getPackagestr();
                            req.nonceStr = pay.getNoncestr();
                            // PayReq fields are copied one for one from the server reply.
                            // timeStamp is a String field, so the numeric timestamp is converted.
                            req.timeStamp = String.valueOf(pay.getTimestamp());
                            req.sign = pay.getSign();
                            PayUtil.wxPay(MoneyRechargeActivity.this, req, MoneyRechargeActivity.this);
                        }
                    }
                });
    }

    /**
     * way changes only on a row click, so pressing recharge without choosing a row pays with
     * Alipay, the initial value. The check marks are toggled only here; their starting visibility
     * comes from the layout.
     */
    @OnClick({R.id.rl_register_alipay_choose, R.id.rl_register_wechat_choose, R.id.btn_money_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_register_alipay_choose:
                way = true;
                ivRegisterAlipayChoose.setVisibility(View.VISIBLE);
                ivRegisterWechatChoose.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_register_wechat_choose:
                way = false;
                ivRegisterWechatChoose.setVisibility(View.VISIBLE);
                ivRegisterAlipayChoose.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_money_recharge:
                if (way) {
                    httpPay(alipayPayment, mCash);
                } else {
                    httpPay(wechatPayment, mCash);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(PayType type) {
        hideProgress();
        MessageUtils.showShortToast(this, "支付成功");
        // Returns the launching intent unchanged as the result data, so the caller gets its own
        // "pay" extra back with RESULT_OK.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Intermediate state with no action, so the progress indicator stays shown until a final
     * callback arrives.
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
        return "预交车费";
    }

    /**
     * The left toolbar view is cast to ImageView, so the base class must pass one. It gets the
     * yellow back icon and acts as the back key.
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
