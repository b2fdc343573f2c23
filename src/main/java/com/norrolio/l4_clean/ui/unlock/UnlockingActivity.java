/*
 * Runs one unlock attempt for the code passed as "imei". onCreate sends the scan-unlock request.
 * When that returns a value, a 15-second timer fills the progress bar and then queries userUse. A
 * non-empty id from that query, or a SuccessUnlock bus event, switches the screen to success,
 * saves the code as "useImei", and two seconds later posts Unlock and closes. Errors, an empty id
 * or a NotUnlock event show a failure toast and close. Leaving before success or timeout posts
 * UserUnlockEsc from onDestroy.
 */
package com.norrolio.l4_clean.ui.unlock;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserUse;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class UnlockingActivity extends BaseActivity {

    @BindView(R.id.pro_unlocking_hor)
    ProgressBar proUnlockingHor;
    @BindView(R.id.iv_unlocking_img)
    ImageView ivUnlockingImg;
    @BindView(R.id.iv_unlocking)
    ImageView ivUnlocking;
    @BindView(R.id.tv_unlocking)
    TextView tvUnlocking;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimer2;
    /**
     * Starts at 200 and drops by one per tick; the bar shows 200 minus it, so progress climbs from
     * 0 toward 200.
     */
    private int mCurrTime = 200;
    /**
     * Set when the timer finishes or success is reached; onDestroy uses it to decide whether to
     * report an abandoned unlock.
     */
    private boolean progressOk = false;
    private String mImei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlocking);
        ButterKnife.bind(this);
        Arad.bus.register(this);
        // The code sent to the server, and stored on success.
        mImei = getIntent().getStringExtra("imei");
        httpScan(mImei);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Arad.bus.unregister(this);
        // Both timers are cancelled so neither callback touches views or calls finish after the
        // activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mCountDownTimer2 != null) {
            mCountDownTimer2.cancel();
        }
        // Neither success nor the end of the 15 seconds was reached, so subscribers learn through
        // UserUnlockEsc that the user left mid-unlock.
        if (!progressOk) {
            Arad.bus.post(new EventModel.UserUnlockEsc());
        }
    }

    //开启计时进度条
    private void startTimer() {

        // 15,000 ms with 75 ms ticks gives about 200 ticks, matching mCurrTime's start of 200;
        // after 7.5 s about 100 ticks have run and the bar reads about 100.
        mCountDownTimer = new CountDownTimer(15 * 1000, 75) {
            @Override
            public void onTick(long l) {
                mCurrTime--;
                proUnlockingHor.setProgress(200 - mCurrTime);
            }

            //15秒后查询开锁状态
            @Override
            public void onFinish() {
                // Set before the query, so a failed query that closes the screen does not also
                // post UserUnlockEsc.
                progressOk = true;
                httpInquiryLock();
            }
        };
        mCountDownTimer.start();
    }

    private void startTimerSuc() {
        // Ticks do nothing; only onFinish after 2,000 ms matters, giving the success view time on
        // screen.
        mCountDownTimer2 = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
            }

            //2秒后跳转
            @Override
            public void onFinish() {
                // ManualUnlockActivity closes on this event, so the user does not go back to the
                // code entry.
                Arad.bus.post(new EventModel.Unlock());
                finish();
            }
        };
        mCountDownTimer2.start();
    }

    //http 扫码开锁
    private void httpScan(String imei) {
        // The progress indicator covers only this request; hideProgress runs on completion or
        // error.
        showProgress();
        APIFactory.getApiInstance()
                .scanUnlock(imei)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Shows the error's message and closes without starting the timer.
                        MessageUtils.showShortToast(UnlockingActivity.this, e.getMessage());
                        finish();
                    }

                    @Override
                    public void onNext(Object o) {
                        if (!isFinishing()) startTimer(); // no timer for a screen already left
                    }
                });
    }

    //http 查询开锁状态
    private void httpInquiryLock() {
        APIFactory.getApiInstance()
                .userUse(null)
                .compose(RxHelper.<UserUse>handleResult())
                .subscribe(new Subscriber<UserUse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showShortToast(UnlockingActivity.this, "开锁失败，请重新开锁");
                        finish();
                    }

                    @Override
                    public void onNext(UserUse userUse) {
                        // A non-empty id counts as an unlocked ride; a null or empty id counts as
                        // failure, since TextUtils.isEmpty accepts null.
                        if (!TextUtils.isEmpty(userUse.getId())) {
                            goToMain();
                        } else {
                            MessageUtils.showShortToast(UnlockingActivity.this, "开锁失败，请重新开锁");
                            finish();
                        }
                    }
                });
    }

    private void goToMain() {
        // Success can arrive by event before the timer ends; cancelling stops its onFinish from
        // sending a second query.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Marks success so onDestroy does not post UserUnlockEsc.
        progressOk = true;
        tvUnlocking.setText("请尽情享受酷拜单车之旅！");
        ivUnlockingImg.setVisibility(View.GONE);
        ivUnlocking.setVisibility(View.VISIBLE);
        proUnlockingHor.setProgress(200);
        getmTitle().setText("开锁成功");
        // Stores the code under "useImei" before the delayed close.
        Arad.preferences.putString("useImei", mImei);
        Arad.preferences.flush();
        startTimerSuc();
    }

    /**
     * Lets a SuccessUnlock event end the wait early; goToMain cancels the timer if it is still
     * running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.SuccessUnlock tModel) {
        goToMain();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.NotUnlock tModel) {
        MessageUtils.showShortToast(this, "开锁失败，请重新开锁");
        finish();
    }

    @Override
    public String setupToolBarTitle() {
        return "开锁中";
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
}
