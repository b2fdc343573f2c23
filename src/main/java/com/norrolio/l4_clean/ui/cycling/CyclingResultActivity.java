/*
 * Shows the result of a finished ride and uploads its figures. initData reads the trip id, amount
 * and ride seconds from the launching intent. It then fetches share content and the user's
 * balance, and derives distance, carbon and energy strings from the stored "tolDistance" meter
 * count. It posts those figures with userConsume, and when that call ends, whether it succeeds or
 * fails, it posts the trip details together with the stored route points. The progress indicator
 * is shown before the first call and hidden only when the second call ends. The click handlers
 * reuse the derived strings for the details screen and the fetched share fields for sharing.
 */
package com.norrolio.l4_clean.ui.cycling;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l2_shareutil.ShareUtil;
import com.norrolio.l2_shareutil.share.ShareListener;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.Share;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.support.dialog.ShareDialogFragment;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.user.info.MoneyDetailsActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;

import rx.Subscriber;

//行程结果
public class CyclingResultActivity extends BaseActivity implements ShareDialogFragment.Listener {
    @BindView(R.id.ll_cycling_result_details)
    LinearLayout llCyclingResultDetails;
    @BindView(R.id.ll_cycling_result_money)
    LinearLayout llCyclingResultMoney;
    @BindView(R.id.ll_cycling_result_share)
    LinearLayout llCyclingResultShare;
    @BindView(R.id.tv_cycling_result_over)
    TextView tvCyclingResultOver;//余额
    @BindView(R.id.tv_cycling_result_time)
    TextView tvCyclingResultTime;//骑行时间
    @BindView(R.id.tv_cycling_result_money)
    TextView tvCyclingResultMoney;//花费的钱
    /**
     * mTime holds the raw seconds string from the intent until initData replaces it with whole
     * minutes.
     */
    private String mAmount, mTime;//骑行结果得到的金额，时间
    private String mTitle, mContent, mPic, mUrl, mTripId; //Share参数，mTripId行程id
    private String mDistance;//骑行距离
    private String mPaitan;//骑行排碳量
    private String mHaoneng;//骑行耗能

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cycling_result);
        ButterKnife.bind(this);
        disableSlideBack();

        initData();
    }

    private void initData() {

        httpShare();

        mTripId = getIntent().getStringExtra("id");
        mAmount = getIntent().getStringExtra("amount");
        mTime = getIntent().getStringExtra("total_time");
        tvCyclingResultMoney.setText(mAmount);
        // The extra must be an integer string, because Integer.parseInt throws on null or
        // non-numeric text; for example "125" seconds shows as "2分钟" through integer division.
        tvCyclingResultTime.setText(Integer.parseInt(mTime) / 60 + "分钟");
        httpUser(Arad.preferences.getString(Constants.USER_TOKEN),
                Arad.preferences.getString(Constants.USER_SECRET));
        int time = Integer.parseInt(mTime) / 60;
        mTime = time + "";//行程时间

        if (!TextUtils.isEmpty(Arad.preferences.getString("tolDistance"))) {
            mDistance = Arad.preferences.getString("tolDistance");//骑行距离
            Log.i("juli", "从数据库取出：" + mDistance);
            // With a stored "2500", distance is 2500 meters, mDistance becomes "2.5", and mPaitan
            // is 2.5 × 0.216, shown as "0.54".
            int distance = Integer.parseInt(mDistance);
            Log.i("juli", "转换成Int：" + mDistance);
            mDistance = distance / 1000.0 + "";//距离
            Log.i("juli", "转换成km：" + mDistance);

            mPaitan = String.format("%.2f", distance / 1000.0 * 0.216);//排碳量
            // This formula multiplies minutes by meters, not kilometers; for 2 minutes and 2500
            // meters it gives 2 × 2500 × 0.0004, which is "2.00".
            mHaoneng = String.format("%.2f", time * distance * 0.0004);//耗能
        } else {
            // With no stored distance, all three figures are the string "0.0", so the upload and
            // the details screen still get values.
            mDistance = 0.0 + "";//距离
            mPaitan = 0.0 + "";//排碳量
            mHaoneng = 0.0 + "";//耗能
        }
        // The figures are uploaded only after the strings above are computed, because httpTripData
        // later reads the same fields.
        httpPostData(mTripId, mDistance, mPaitan, mHaoneng);

    }

    //获取用户信息
    private void httpUser(String token, String secret) {
        APIFactory.getApiInstance().userInfo(token, secret)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showShortToast(CyclingResultActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(User user) {
                        // The fetched user is stored globally in AppHolder, and the balance label
                        // is filled only when this response arrives.
                        AppHolder.getInstance().user = user;
                        tvCyclingResultOver.setText("余额" + user.getMoney() + "元");
                    }
                });
    }

    //行程结束后，上传数据到后台
    private void httpPostData(String id, String juli, String paitan, String haoneng) {
        showProgress();
        APIFactory.getApiInstance().userConsume(id, juli, paitan, haoneng)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The trip detail upload is chained from the end of the consume call, so
                        // the two requests never run at the same time.
                        httpTripData(mTripId,Arad.preferences.getString("routePoint"), mDistance, mPaitan, mHaoneng);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed consume call still triggers the trip upload, and that upload is
                        // the only place that hides the progress shown in httpPostData.
                        httpTripData(mTripId,Arad.preferences.getString("routePoint"), mDistance, mPaitan, mHaoneng);
                    }

                    @Override
                    public void onNext(Object s) {

                    }
                });
    }

    //上传行程详情
    private void httpTripData(String id, String route_info, String juli, String paitan, String haoneng) {

        // The id and route_info parameters are passed through, and route_info comes from the
        // "routePoint" preference that the caller reads at call time.
        APIFactory.getApiInstance().postTripData(id, route_info, juli, paitan, haoneng)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Both ending callbacks hide the progress, so the progress started in
                        // httpPostData is cleared whatever the outcome.
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object s) {

                    }
                });
    }

    private void httpShare() {
        // A failed fetch shows its message and leaves the share title, text, picture and link null.
        APIFactory.getApiInstance().getshare()
                .compose(com.norrolio.arad.http.RxHelper.handleResult())
                .subscribe(new Subscriber<Share>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showShortToast(CyclingResultActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Share share) {
                        mTitle = share.getTitle();
                        mContent = share.getDesc();
                        mPic = share.getPic();
                        mUrl = share.getLinkurl();
                    }
                });
    }

    @OnClick({R.id.ll_cycling_result_money, R.id.ll_cycling_result_details, R.id.ll_cycling_result_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cycling_result_money://金额明细
                // The money-details screen gets no extras; the details screen receives the minute
                // and kilometer strings built in initData.
                startActivity(MoneyDetailsActivity.class);
                break;
            case R.id.ll_cycling_result_details://骑行详情
                Bundle bundle = new Bundle();
                bundle.putString("paitan", mPaitan);
                bundle.putString("haoneng", mHaoneng);
                bundle.putString("distance", mDistance);
                bundle.putString("time", mTime);
                startActivity(CyclingDetailsActivity.class, bundle);
                break;
            case R.id.ll_cycling_result_share://分享
                // The chosen entry in the dialog comes back through onItemClicked.
                ShareDialogFragment.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Dialog positions 0 to 3 map to ShareUtil platform codes 3, 1, 4 and 2; any other
        // position does nothing. The title, text, link and picture are whatever httpShare stored,
        // or null if it has not delivered.
        switch (position) {
            case 0:
                showProgress();
                ShareUtil.shareMedia(this, 3, mTitle, mContent, mUrl, mPic, shareListener);
                break;
            case 1:
                showProgress();
                ShareUtil.shareMedia(this, 1, mTitle, mContent, mUrl, mPic, shareListener);
                break;
            case 2:
                showProgress();
                ShareUtil.shareMedia(this, 4, mTitle, mContent, mUrl, mPic, shareListener);
                break;
            case 3:
                showProgress();
                ShareUtil.shareMedia(this, 2, mTitle, mContent, mUrl, mPic, shareListener);
                break;
        }

    }

    /**
     * Every outcome hides the progress shown in onItemClicked, but only success and failure show a
     * toast.
     */
    ShareListener shareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
            hideProgress();
            Toast.makeText(CyclingResultActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void shareFailure(Exception e) {
            hideProgress();
            Toast.makeText(CyclingResultActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void shareCancel() {
            hideProgress();
        }
    };

    @Override
    public String setupToolBarTitle() {
        return "骑行结果";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // The toolbar arrow calls onBackPressed, so it is handled the same way as the system back
        // key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拦截返回键逻辑
                onBackPressed();
            }
        });
        return true;
    }
}
