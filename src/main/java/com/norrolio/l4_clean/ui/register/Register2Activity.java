/*
 * Handles the deposit step of registration. On creation it loads the deposit amount, the
 * description and two payment methods from the server, shows them, and starts a pulsing animation
 * on the step image. The user picks a method, which sets the way flag. The pay button then sends
 * the chosen method's payment string and the loaded amount to the server, and passes the response
 * to the Alipay or WeChat SDK through PayUtil. The SDK result comes back through the
 * PayResultCallBack methods, which hide the progress indicator. On success the user goes to the
 * user center or to the next registration step, depending on whether they have an ID card number.
 */
package com.norrolio.l4_clean.ui.register;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norrolio.l4_clean.model.bean.PayDepositSet;
import com.norrolio.l4_clean.model.bean.PayWay;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;

import rx.Subscriber;

public class Register2Activity extends BaseActivity implements PayResultCallBack {

    @BindView(R.id.iv_register_alipay_choose)
    ImageView ivRegisterAlipayChoose;
    @BindView(R.id.iv_register_wechat_choose)
    ImageView ivRegisterWechatChoose;
    @BindView(R.id.btn_register_step2)
    Button btnRegisterStep2;
    @BindView(R.id.iv_register_step2)
    ImageView ivRegisterStep2;
    @BindView(R.id.tv_register_deposit)
    TextView tvRegisterDeposit;
    @BindView(R.id.tv_register_deposit_desc)
    TextView tvRegisterDepositDesc;
    @BindView(R.id.iv_register_alipay)
    ImageView ivRegisterAlipay;
    @BindView(R.id.tv_register_alipay)
    TextView tvRegisterAlipay;
    @BindView(R.id.iv_register_wechat)
    ImageView ivRegisterWechat;
    @BindView(R.id.tv_register_wechat)
    TextView tvRegisterWechat;
    @BindView(R.id.ll_register_process_pic)
    LinearLayout llRegisterprocessPic;
    /**
     * Payment identifiers from the server for each method. They are sent back in the pay request
     * and compared with "alipay" and "wechat" in httpPay.
     */
    private String alipayPayment;
    private String wechatPayment;
    /**
     * True selects Alipay and false selects WeChat; Alipay is the default until the WeChat row is
     * tapped.
     */
    private boolean way = true;
    /**
     * Deposit amount exactly as the server sent it, passed back unchanged when paying; it is null
     * until httpSet succeeds.
     */
    private String mCash;
    private PayWay alipay = new PayWay();
    private PayWay wechat = new PayWay();
    /**
     * Read once when the activity object is built, so it holds the user saved by the login step.
     * Both onCreate and onSuccess check its ID card number.
     */
    User user = AppHolder.getInstance().user;
    /**
     * Kept so onDestroy can cancel the pulse, which otherwise runs for 1000 repeats of 2 seconds
     * each.
     */
    private AnimatorSet point;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step2);
        disableSlideBack();
        ButterKnife.bind(this);

        // Relies on user having been read from AppHolder and on views already being bound.
        hidePayDepositStep();
        httpSet();
        setAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        point.cancel();
    }

    private void hidePayDepositStep() {
        // The process image is shown only to users without an ID card number, the same users
        // onSuccess sends on to Register3Activity.
        if (!TextUtils.isEmpty(user.getIdcard())) {
            llRegisterprocessPic.setVisibility(View.GONE);
        } else {
            llRegisterprocessPic.setVisibility(View.VISIBLE);
        }
    }

    private void setAnimation() {
        // Each scale animator goes from 1 to 1.5 and back to 1. The set's 2000 ms duration
        // replaces the children's own durations. With 1000 repeats after the first run, the pulse
        // lasts about 2002 seconds, roughly 33 minutes.
        ObjectAnimator pointScaleX = ObjectAnimator.ofFloat(ivRegisterStep2, "scaleX", 1, 1.5f, 1);   //心跳缩放大小
        ObjectAnimator pointScaleY = ObjectAnimator.ofFloat(ivRegisterStep2, "scaleY", 1, 1.5f, 1);

        pointScaleX.setRepeatCount(1000);                                                                   //心跳次数
        pointScaleY.setRepeatCount(1000);

        point = new AnimatorSet();                                                                          //动画集合
        point.play(pointScaleX).with(pointScaleY);
        point.setDuration(2000);                                                                            //动画时长
        point.start();
    }

    private void httpSet() {
        // The null argument is passed as is. The response sets the amount and which payment
        // methods are offered.
        APIFactory.getApiInstance()
                .payDepositSet(null)
                .compose(RxHelper.<PayDepositSet>handleResult())
                .subscribe(new Subscriber<PayDepositSet>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showShortToast(Register2Activity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(PayDepositSet payDepositSet) {
                        mCash = payDepositSet.getAmount();
                        tvRegisterDeposit.setText("￥" + payDepositSet.getAmount());
                        tvRegisterDepositDesc.setText(payDepositSet.getDeposit_desc());


                        // Position matters: the first method fills the Alipay row and the second
                        // fills the WeChat row, so the list must hold at least two entries.
                        alipay = payDepositSet.getPayment_method().get(0);
                        Glide.with(Register2Activity.this)
                                .load(alipay.getIcon())
                                .into(ivRegisterAlipay);
                        tvRegisterAlipay.setText(alipay.getName());
                        alipayPayment = alipay.getPayment();

                        wechat = payDepositSet.getPayment_method().get(1);
                        Glide.with(Register2Activity.this)
                                .load(wechat.getIcon())
                                .into(ivRegisterWechat);
                        tvRegisterWechat.setText(wechat.getName());
                        wechatPayment = wechat.getPayment();

                    }
                });
    }

    private void httpPay(String payment, String num) {
        // After a successful response the progress indicator stays up until the payment SDK
        // reports back through onSuccess, onError or onCancel; only a failed request hides it
        // here.
        showProgress();
        APIFactory.getApiInstance()
                .payDeposit(payment, num)
                .compose(RxHelper.<Pay>handleResult())
                .subscribe(new Subscriber<Pay>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgress();
                        MessageUtils.showShortToast(Register2Activity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Pay pay) {
                        Log.i("chargeMoney", "" + pay);
                        // The branch follows the payment string from the server; any value other
                        // than "alipay" or "wechat" starts no payment.
                        if (TextUtils.equals(payment, "alipay")) {
                            PayUtil.pay(Register2Activity.this,
                                    PayType.ALI,
                                    pay.getSignUrl(),
                                    Register2Activity.this);
                        } else if (TextUtils.equals(payment, "wechat")) {
                            Log.i("weixin", pay.toString());
                            //使用第三方请初始化微信
                            PayUtil.initWx(pay.getAppid());

                            //发起微信支付
                            PayReq req = new PayReq();
                            req.appId = pay.getAppid();
                            req.partnerId = pay.getPartnerid();
                            req.prepayId = pay.getPrepayid();
                            req.packageValue = pay.getPackagestr();
                            req.nonceStr = pay.getNoncestr();
                            // PayReq takes the timestamp as a string, so the server's numeric
                            // value is converted.
                            req.timeStamp = String.valueOf(pay.getTimestamp());
                            req.sign = pay.getSign();
                            PayUtil.wxPay(Register2Activity.this,
                                    req,
                                    Register2Activity.this
                            );
                        }
                    }
                });
    }

    @OnClick({R.id.rl_register_alipay_choose, R.id.rl_register_wechat_choose, R.id.btn_register_step2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_register_alipay_choose:
                // INVISIBLE rather than GONE keeps the tick's space, so the rows do not shift when
                // switching.
                way = true;
                ivRegisterAlipayChoose.setVisibility(View.VISIBLE);
                ivRegisterWechatChoose.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_register_wechat_choose:
                way = false;
                ivRegisterWechatChoose.setVisibility(View.VISIBLE);
                ivRegisterAlipayChoose.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_register_step2:
                // Pays with whichever method was tapped last, Alipay by default.
                if (way) {
                    httpPay(alipayPayment, mCash);
                } else {
                    httpPay(wechatPayment, mCash);
                }

                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "押金充值";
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
    public void onSuccess(PayType type) {
        hideProgress();
        MessageUtils.showShortToast(this, "支付成功");

        if (!TextUtils.isEmpty(user.getIdcard())) {
            startActivity(UserCenterAlreadyLoginActivity.class);
            //需要跳转user
        } else {
            startActivity(Register3Activity.class);
        }
        finish();
    }

    /**
     * Nothing is done while a payment is still in progress, so the progress indicator stays up.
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
}
