/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code, then
 * submits the code to register and log in with one call. One TextWatcher on both inputs turns the
 * get-code and submit controls on and off. The canListen flag, cleared while the countdown timer
 * runs, stops the watcher from re-enabling get-code mid-countdown. A successful code request
 * stores the number in mMobile and the server's guid in mGuid, and both are sent with the typed
 * code in the login call. A successful login saves the user and tokens, then routes either to the
 * deposit step or to the user center.
 */
package com.norrolio.l4_clean.ui.register;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.MobileCode;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Register1Activity extends BaseActivity {

    @BindView(R.id.et_register_tel)
    EditText etRegisterTel;
    @BindView(R.id.tv_register_get_code)
    TextView tvRegisterGetCode;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.btn_register_step1)
    Button btnRegisterStep1;
    @BindView(R.id.tv_register_pact)
    TextView tvRegisterPact;
    @BindView(R.id.iv_register_delete_tel)
    ImageView ivRegisterDeleteTel;

    /**
     * Phone number captured when a code is requested; the login call sends this value, not
     * whatever is in the field at submit time.
     */
    private String mMobile;
    /**
     * Guid returned by the SMS-code request, sent together with the typed code in the
     * register-and-login call; it stays null until a code request succeeds.
     */
    private String mGuid;

    /**
     * Countdown subscription, kept so onDestroy can stop it from updating views after the screen
     * is gone.
     */
    private Subscription mSubscription;
    /**
     * False while the countdown runs, so the text watcher cannot re-enable the get-code control
     * before the wait ends.
     */
    private boolean canListen = true;
    /**
     * Seconds left in the countdown. It also sets how many ticks the timer emits, and it is reset
     * to 60 when the countdown ends.
     */
    private int mCurrTime = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step1);
        // Views must be bound before initData, which registers listeners on them.
        ButterKnife.bind(this);
        disableSlideBack();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if no code was ever requested.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    /**
     * Both inputs share one watcher, so a change in either re-checks both controls; both controls
     * start disabled until input makes them usable.
     */
    private void initData() {
        etRegisterTel.addTextChangedListener(etWatcher);
        etRegisterCode.addTextChangedListener(etWatcher);
        tvRegisterGetCode.setEnabled(false);
        btnRegisterStep1.setEnabled(false);
    }

    /**
     * 定时器
     */
    private void startTimer() {
        // Emits one tick per second, repeated mCurrTime times as read at this call (60 on a fresh
        // start). Each tick decrements first, so the first tick shows 59 seconds. The 60th tick
        // brings the count to 0, which restores the control, resets the count to 60 and sets
        // canListen back so typing can enable it again. Ticks are observed on the main thread
        // because they update views.
        mSubscription = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeat(mCurrTime)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mCurrTime--;
                        if (mCurrTime > 0) {
                            canListen = false;
                            tvRegisterGetCode.setText(mCurrTime + "秒");
                            tvRegisterGetCode.setBackgroundResource(R.drawable.orange_btn_shape_off);
                            tvRegisterGetCode.setEnabled(false);
                            tvRegisterGetCode.setTextColor(Color.WHITE);
                        } else {
                            tvRegisterGetCode.setText("获取验证码");
                            tvRegisterGetCode.setBackgroundResource(R.drawable.orange_btn_shape_on);
                            tvRegisterGetCode.setEnabled(true);
                            tvRegisterGetCode.setTextColor(Color.BLACK);
                            mCurrTime = 60;
                            canListen = true;
                        }
                    }
                });
    }

    /**
     * 手机号输入监听
     */
    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the phone field decides between the branches. The code field is checked only
            // when a phone number is present, so clearing the phone disables both controls even if
            // a code is typed.
            if (!TextUtils.isEmpty(etRegisterTel.getText())) {
                ivRegisterDeleteTel.setVisibility(View.VISIBLE);
                // Get-code turns on only at exactly 11 characters and only when no countdown is
                // running; any other length leaves the control as it was. The number's format is
                // checked again on click.
                if (canListen && etRegisterTel.length() == 11) {
                    tvRegisterGetCode.setEnabled(true);
                    tvRegisterGetCode.setTextColor(Color.BLACK);
                    tvRegisterGetCode.setBackgroundResource(R.drawable.orange_btn_shape_on);
                }
                // Submit is enabled only when both fields are non-empty.
                if (!TextUtils.isEmpty(etRegisterCode.getText())) {
                    btnRegisterStep1.setEnabled(true);
                    btnRegisterStep1.setTextColor(Color.BLACK);
                    btnRegisterStep1.setBackgroundResource(R.drawable.orange_btn_shape_on);
                }
            } else {
                ivRegisterDeleteTel.setVisibility(View.GONE);
                tvRegisterGetCode.setEnabled(false);
                btnRegisterStep1.setEnabled(false);
                tvRegisterGetCode.setTextColor(Color.WHITE);
                btnRegisterStep1.setTextColor(Color.WHITE);
                tvRegisterGetCode.setBackgroundResource(R.drawable.orange_btn_shape_off);
                btnRegisterStep1.setBackgroundResource(R.drawable.orange_btn_shape_off);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 获取验证码
     *
     * @param mobile
     */
    private void httpSendSMSCode(String mobile) {
        // Progress is hidden in onCompleted or onError. The success toast comes from onCompleted,
        // after onNext has started the countdown and stored the guid.
        showProgress();
        APIFactory.getApiInstance()
                .sendSMSCode(mobile)
                .compose(RxHelper.<MobileCode>handleResult())
                .subscribe(new Subscriber<MobileCode>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(Register1Activity.this, "验证码发送成功，请注意查收");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgress();
                        MessageUtils.showShortToast(Register1Activity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(MobileCode mobileCode) {
                        // The countdown starts only once the server returns a code response, so a
                        // failed request leaves get-code clickable.
                        startTimer();
                        mGuid = mobileCode.getGuid();
                    }
                });
    }

    /**
     * 注册登录
     *
     * @param mobile
     * @param code
     */
    private void httpRegisterNLogin(final String mobile, String code) {
        // Sends the number stored at code request, the guid from that response and the typed code.
        // If no code was requested first, mGuid is still null.
        showProgress();
        APIFactory.getApiInstance()
                .registerNLogin(mobile, mGuid, code)
                .compose(RxHelper.<User>handleResult())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(Register1Activity.this, "已登录");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(Register1Activity.this, e.getMessage());
                        Log.i("httpRegisterNLogin", "mobile:" + mobile + "\tmGuid:" + mGuid);
                    }

                    @Override
                    public void onNext(User user) {
                        if (user != null) {
                                //登陆成功，保存用户信息，并关闭登录界面
                            AppHolder.getInstance().setUser(user);
                            // Token and secret are written to preferences and flushed so they
                            // persist. The in-memory user goes into AppHolder, where the deposit
                            // step reads it when it is created.
                            Arad.preferences.putString(Constants.USER_TOKEN, user.getAccessToken());
                            Arad.preferences.putString(Constants.USER_SECRET, user.getAccessSecret());
                            Arad.preferences.flush();

                            // Push delivery is resumed only if it is currently stopped.
                            if (JPushInterface.isPushStopped(getApplicationContext())) {
                                JPushInterface.resumePush(getApplicationContext());
                            }

                            // Screens subscribed to the bus learn of the login through this event.
                            Arad.bus.post(new EventModel.LoginEvent(user));

                            Log.i("registeraa", "register0:" + user.getRegister_step());

                            // A user with prepay 0 and no ID card number goes to the deposit step;
                            // any other combination goes straight to the user center. Either way
                            // this screen finishes, so back does not return to it.
                            if (user.getPrepay() == 0 && TextUtils.isEmpty(user.getIdcard())) {
                                startActivity(Register2Activity.class);
                            } else {
                                startActivity(UserCenterAlreadyLoginActivity.class);
                            }
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_register_delete_tel, R.id.tv_register_get_code, R.id.btn_register_step1, R.id.tv_register_pact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_register_delete_tel:
                // Clearing the text fires the watcher, which hides this icon and disables both
                // controls.
                etRegisterTel.setText("");
                break;
            case R.id.tv_register_get_code:
                mMobile = etRegisterTel.getText().toString();
                // Checked here as well as in the watcher, because the watcher only tests for 11
                // characters. An invalid number stops before any request is made.
                if (!StringUtils.isPhoneFormat(mMobile)) {
                    MessageUtils.showShortToast(this, "请输入有效的手机号");
                    return;
                }
                httpSendSMSCode(mMobile);
                break;
            case R.id.btn_register_step1:
                // Uses mMobile from the last code request rather than re-reading the phone field.
                httpRegisterNLogin(mMobile, etRegisterCode.getText().toString());
                break;
            case R.id.tv_register_pact:
                Bundle bundle = new Bundle();
                bundle.putInt("web", Constants.FWTK);
                startActivity(WebActivity.class, bundle);
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "手机验证";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // The back arrow defers to onBackPressed, so it behaves like the system back key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
