/*
 * Shows the signed-in user's credit score. It requests the credit record, writes the record's date
 * and last-month figure, then animates a circular bar and a number that count up to the score held
 * on the global user. The score is read into score and total when the activity object is built.
 * The timer ticks count score down while total stays fixed. mSubscription is shared by the request
 * and the timer, so whichever started last is the one cancelled in onDestroy.
 */
package com.norrolio.l4_clean.ui.user.credit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserCredit;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;
import com.norrolio.l4_clean.util.FormatUtil;

import java.util.concurrent.TimeUnit;

import per.lzh.circleprogressbar.CircleProgressBar;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的信用
 */
public class UserCreditActivity extends BaseActivity {

    @BindView(R.id.cpb_user_credit)
    CircleProgressBar cpbUserCredit;
    @BindView(R.id.tv_user_credit_percent)
    TextView tvUserCreditPercent;
    @BindView(R.id.tv_user_credit_time)
    TextView tvUserCreditTime;
    @BindView(R.id.tv_user_credit_content)
    TextView tvUserCreditContent;
    @BindView(R.id.tv_user_credit_histroy)
    TextView tvUserCreditHistroy;
    @BindView(R.id.ll_user_credit_rule)
    LinearLayout llUserCreditRule;
    @BindView(R.id.ll_user_credit_record)
    LinearLayout llUserCreditRecord;

    Subscription mSubscription;
    /**
     * Runs when the activity instance is created, before onCreate. Integer.parseInt throws
     * NumberFormatException if the user's score string is null or not a plain integer.
     */
    Integer score = Integer.parseInt(AppHolder.getInstance().user.getScore());
    /** The score the count runs up to; score itself is counted down by the ticks. */
    private final int total = score;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_credit);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is the credit request until its data arrives, then the timer started
        // from onNext.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    private void initData() {
        httpGetCredit();
    }

    private void startTimer() {
        // Observable.timer emits one value after 5 ms and then completes. repeat(score)
        // resubscribes, giving score ticks in all about 5 ms apart, so a score of 80 takes roughly
        // 400 ms. The count is read once here, before any tick lowers the field.
        mSubscription = Observable.timer(5, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeat(score)//设置递归循环的总次数
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Each tick lowers the field by one, so it no longer holds the real score
                        // once the animation runs. Worked example for a score of 80: the first
                        // tick leaves 79, giving a percent of 0.01 and the text "1". The 80th
                        // tick leaves 0 and falls to the else branch.
                        score--;
                        if (score > 0) {
                            // Dividing by 100f puts the score on a 0 to 100 scale for the full
                            // ring, so a running count of 40 fills 0.4 of the circle.
                            cpbUserCredit.setPercent((total - score) / 100f);
                            tvUserCreditPercent.setText(String.valueOf(total - score));

                        } else {
                            // The last tick sets the ring from the fixed total, such as 0.8 for
                            // 80, and the label shows the user's score string itself rather than a
                            // computed count.
                            cpbUserCredit.setPercent(total / 100f);
                            tvUserCreditPercent.setText(AppHolder.getInstance().user.getScore());
                        }
                    }
                });
    }

    /**
     * 获取信用记录
     */
    private void httpGetCredit() {
        // RxHelper.handleResult is composed onto the raw call so that the subscriber below
        // receives UserCredit values.
        mSubscription = APIFactory.getApiInstance()
                .userCredit(null)
                .compose(RxHelper.<UserCredit>handleResult())
                .subscribe(new Subscriber<UserCredit>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the error text, and the timer is never
                        // started, so the ring and count keep their layout defaults.
                        MessageUtils.showLongToast(UserCreditActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(UserCredit userCredit) {
                        tvUserCreditTime.setText(FormatUtil.formatDate2YM(userCredit.getDateline()));
                        tvUserCreditContent.setText(userCredit.getLast_month_score());
                        // The count-up starts only once the record has arrived, and it replaces
                        // mSubscription with the timer's subscription.
                        startTimer();
                    }
                });
    }

    @OnClick({R.id.tv_user_credit_histroy, R.id.ll_user_credit_rule, R.id.ll_user_credit_record})
    public void onClick(View view) {
        // Each of the three bound views opens its own screen. The rule entry passes
        // Constants.XYGZJX to WebActivity under the key "web".
        switch (view.getId()) {
            case R.id.tv_user_credit_histroy:
                startActivity(UserCreditHistoryActivity.class);
                break;
            case R.id.ll_user_credit_rule:
                Bundle bundle = new Bundle();
                bundle.putInt("web", Constants.XYGZJX);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.ll_user_credit_record:
                startActivity(UserCreditFuActivity.class);
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "我的信用";
    }

    /**
     * Swaps in the yellow back icon and maps a tap to onBackPressed.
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
