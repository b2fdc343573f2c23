/*
 * Shows the signed-in user's personal center and routes taps on its rows to other screens. On each
 * onResume, if LoginUtil reports a login, it fills the header from the user cached in AppHolder.
 * It also starts a userInfo request whose result replaces that cached user and drives the
 * registration progress panel, the trip totals and the new-message and new-promo dots. The bus
 * registration made in onCreate delivers sign-out and profile-change events. onDestroy undoes that
 * registration, stops the pulse animation and drops the pending request, while the toolbar
 * background fades in as the scroll view moves.
 */
package com.norrolio.l4_clean.ui.user;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.glide.transformations.CropCircleTransformation;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.register.Register2Activity;
import com.norrolio.l4_clean.ui.register.Register3Activity;
import com.norrolio.l4_clean.ui.user.claim.MyClaimListActivity;
import com.norrolio.l4_clean.ui.user.credit.UserCreditActivity;
import com.norrolio.l4_clean.ui.user.info.InviteFriendsActivity;
import com.norrolio.l4_clean.ui.user.info.SettingActivity;
import com.norrolio.l4_clean.ui.user.info.UserCarFareActivity;
import com.norrolio.l4_clean.ui.user.info.UserDiscountActivity;
import com.norrolio.l4_clean.ui.user.info.UserGuideActivity;
import com.norrolio.l4_clean.ui.user.info.UserInfoActivity;
import com.norrolio.l4_clean.ui.user.info.UserMessageActivity;
import com.norrolio.l4_clean.ui.user.info.UserTravelActivity;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;
import com.norrolio.l4_clean.util.LoginUtil;
import com.norrolio.l4_clean.util.NetworkAvailableUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;

/**
 * 个人中心已登陆
 */
public class UserCenterAlreadyLoginActivity extends BaseActivity {

    @BindView(R.id.iv_user_center_head)
    ImageView ivUserCenterHead;
    @BindView(R.id.tv_user_center_nick_name)
    TextView tvUserCenterNickName;
    @BindView(R.id.tv_user_center_credit_num)
    TextView tvUserCenterCreditNum;
    @BindView(R.id.tv_user_center_wallet_num)
    TextView tvUserCenterWalletNum;
    @BindView(R.id.tv_user_center_number_km)
    TextView tvUserCenterNumberKm;
    @BindView(R.id.tv_user_center_number_kg)
    TextView tvUserCenterNumberKg;
    @BindView(R.id.tv_user_center_number_kcal)
    TextView tvUserCenterNumberKcal;
    @BindView(R.id.sv_user_center)
    NestedScrollView svUserCenter;
    @BindView(R.id.iv_register_step2)
    ImageView ivRegisterStep2;
    @BindView(R.id.iv_register_step3)
    ImageView ivRegisterStep3;
    @BindView(R.id.ll_user_center_register)
    LinearLayout llUserCenterRegister;
    @BindView(R.id.user_center_main)
    FrameLayout userCenterMain;
    @BindView(R.id.diy_toolbar_bg)
    View diyToolbarBg;
    @BindView(R.id.ll_user_center_register_not)
    LinearLayout llUserCenterRegisterNot;
    @BindView(R.id.iv_new_message_dot)
    ImageView ivNewMessageDot;
    @BindView(R.id.iv_new_promo_dot)
    ImageView ivNewPromoDot;

    /**
     * Scroll distance, in pixels, over which the toolbar background goes from transparent to
     * opaque.
     */
    private float end = 400;
    private String TAG = "userStep";


    /**
     * Maps the vertical scroll offset to the toolbar background alpha; a negative offset matches
     * neither branch and leaves the alpha unchanged.
     */
    private NestedScrollView.OnScrollChangeListener svListener = new NestedScrollView.OnScrollChangeListener() {

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY >= 0 && scrollY < end) { //随滚动渐显标题栏背景
                // At scrollY 100 the alpha is 100 / 400 = 0.25; from 400 on, the else branch pins
                // it at 1.
                float alpha = scrollY / end;
                diyToolbarBg.setAlpha(alpha);
            } else if (scrollY >= end) {
                diyToolbarBg.setAlpha(1);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_already_login);
        // Binding must come before anything touches the annotated views, including the scroll
        // listener attached below.
        ButterKnife.bind(this);
        Log.i("userStatu", "onCreate");
        disableSlideBack();
        // Pairs with the unregister in onDestroy; while registered, the two onEvent methods
        // receive sign-out and profile-change events on the main thread.
        Arad.bus.register(this);

        svUserCenter.setOnScrollChangeListener(svListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("userStatu", "onResume");
        // When the login check fails nothing is loaded, and the views keep whatever they showed
        // before.
        if (LoginUtil.isLogin()) {
            httpGetUser();
            // The header is filled at once from the cached user while the request above is still
            // pending; onNext does not call updateData, so the fresh user reaches the header only
            // on a later onResume or profile-change event.
            updateData(AppHolder.getInstance().user);
            Log.i(TAG, "onResume -> updateData");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("userStatu", "onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("userStatu", "onStart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering, stopping the pulse and unsubscribing keep bus events, animator updates
        // and the network callback away from this destroyed screen's views.
        Arad.bus.unregister(this);
        setStopAnimation();
        if (mUserSubscription != null) mUserSubscription.unsubscribe();
    }


    /**
     * Reads the stored token and secret, asks the server for the user through
     * RxHelper.handleResult and applies the response in onNext; on error it only hides the
     * progress indicator and leaves the screen as it was.
     */
    private void httpGetUser() {
        String token = Arad.preferences.getString(Constants.USER_TOKEN);
        String secret = Arad.preferences.getString(Constants.USER_SECRET);
        mUserSubscription = APIFactory.getApiInstance()
                .userInfo(token, secret)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onNext(final User user) {
                        Log.i(TAG, "userStep :" + user.getRegister_step());

                        // The fresh user replaces the cached one, so later reads of AppHolder,
                        // such as the click checks on register step, prepay and status, see this
                        // response.
                        AppHolder.getInstance().setUser(user);
                        // Register step 1 shows the unfinished-registration panel with a pulsing
                        // icon for the current step, and step 2 shows the trip-totals panel; any
                        // other value leaves both panels as they were.
                        if (user.getRegister_step() == 1) {
                            llUserCenterRegisterNot.setVisibility(View.VISIBLE);
                            llUserCenterRegister.setVisibility(View.GONE);
                            if (user.getPrepay() == 0) { //未支付
                                // The previous pulse set is cancelled first because setAnimation
                                // overwrites the point field, after which setStopAnimation could
                                // no longer reach the old set.
                                if (point != null) point.cancel();
                                ivRegisterStep3.clearAnimation();
                                setAnimation(ivRegisterStep2);
                            } else if (user.getPrepay() == 1) { //已支付
                                if (point != null) point.cancel();
                                ivRegisterStep2.clearAnimation();
                                // Prepay 1 marks step 2 as done and step 3 as in progress, then
                                // moves the pulse to step 3; prepay values other than 0 and 1
                                // change neither icon.
                                ivRegisterStep2.setImageResource(R.drawable.attestation_succeed);
                                ivRegisterStep3.setImageResource(R.drawable.attestation_underway);
                                setAnimation(ivRegisterStep3);
                            }
                        } else if (user.getRegister_step() == 2) {
                            llUserCenterRegisterNot.setVisibility(View.GONE);
                            llUserCenterRegister.setVisibility(View.VISIBLE);
                            // All three totals are set only when the distance text is non-empty;
                            // otherwise the earlier texts stay.
                            if (!TextUtils.isEmpty(user.getTotal_juli())) {
                                tvUserCenterNumberKm.setText(user.getTotal_juli());//里程
                                tvUserCenterNumberKg.setText(user.getTotal_paitan());//排碳
                                tvUserCenterNumberKcal.setText(user.getTotal_haoneng());//耗能
                            }
                        }
                        // Only the value 1 shows a dot, and any other value hides it; the promo
                        // dot below follows the same rule.
                        if (user.getNew_message() == 1) {
                            ivNewMessageDot.setVisibility(View.VISIBLE);
                        } else {
                            ivNewMessageDot.setVisibility(View.GONE);
                        }
                        if (user.getNew_promo() == 1) {
                            ivNewPromoDot.setVisibility(View.VISIBLE);
                        } else {
                            ivNewPromoDot.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fills the wallet amount, round avatar, credit score and display name from the given user; it
     * is called with the cached user on resume and on profile-change events.
     */
    private void updateData(User user) {
        tvUserCenterWalletNum.setText("￥" + user.getMoney()); //钱包


        // Disk and memory caches are both skipped, so each call loads the avatar from its source
        // again; the placeholder shows until the circle-cropped image arrives.
        Glide.with(this)
                .load(user.getAvatar())
                .placeholder(R.drawable.icon_mine)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//跳过磁盘缓存
                .skipMemoryCache(true)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(ivUserCenterHead);//设置头像


        tvUserCenterCreditNum.setText("信用积分" + user.getScore()); //信用积分

        // Without a nickname the mobile number is masked: for 11 digits, characters 0–2 and 7–10
        // stay and four stars take the place of characters 3–6.
        if (TextUtils.isEmpty(user.getUnickname())) {
            tvUserCenterNickName.setText(user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7, 11));
        } else {
            tvUserCenterNickName.setText(user.getUnickname());
        }

    }


    /**
     * The current pulse animators; each setAnimation call replaces all three, and setStopAnimation
     * cancels whatever they hold.
     */
    private ObjectAnimator pointScaleX;
    private ObjectAnimator pointScaleY;
    private AnimatorSet point;
    /** The last user request, unsubscribed when the screen is destroyed. */
    private Subscription mUserSubscription;

    /**
     * Pulses the icon by scaling both axes 1 → 1.5 → 1 together; the set's 2000 ms duration
     * applies to each child, so one pulse lasts 2 s, and 1000 repeats give 1001 pulses, about 33
     * minutes.
     */
    private void setAnimation(ImageView imageView) {
        pointScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 1.5f, 1);
        pointScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 1.5f, 1);
        pointScaleX.setRepeatCount(1000);
        pointScaleY.setRepeatCount(1000);
        pointScaleX.setupStartValues();
        pointScaleY.setupStartValues();
        point = new AnimatorSet();
        point.play(pointScaleX).with(pointScaleY);
        point.setDuration(2000);
        point.start();
    }

    /**
     * Cancels the set and each child animator separately; any of them is null if no pulse was ever
     * started.
     */
    private void setStopAnimation() {
        if (point != null) {
            point.cancel();
        }
        if (pointScaleX != null) {
            pointScaleX.cancel();
        }
        if (pointScaleY != null) {
            pointScaleY.cancel();
        }

    }

    /**
     * Routes taps on the header, menu rows, registration panel and toolbar back icon; only the
     * registration and claim rows check state before navigating.
     */
    @OnClick({R.id.iv_user_center_head, R.id.rl_user_center_credit, R.id.ll_user_center_register_not
            , R.id.rl_user_center_claim_my, R.id.rl_user_center_wallet, R.id.rl_user_center_travel,
            R.id.rl_user_center_discount, R.id.rl_user_center_message, R.id.rl_user_center_invite,
            R.id.rl_user_center_merchant, R.id.rl_user_center_guide, R.id.rl_user_center_setting,
            R.id.diy_toolbar_iv
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_center_head: //个人信息
                startActivity(UserInfoActivity.class);
                break;
            case R.id.rl_user_center_credit: //信用积分
                startActivity(UserCreditActivity.class);
                break;
            case R.id.ll_user_center_register_not: //注册流程
                // Without a network the tap only shows a toast, and no registration screen opens.
                if (!NetworkAvailableUtil.isNetworkAvailable(this)) {
                    MessageUtils.showSingleLongToast(this, "请先连接网络");
                    break;
                }
                // Unpaid users (prepay 0) go to step 2; any other prepay value goes to step 3. The
                // value comes from the cached user.
                if (AppHolder.getInstance().user.getPrepay() != 0) {//跳认证按钮页面
                    startActivity(Register3Activity.class);
                } else {
                    startActivity(Register2Activity.class);
                }
                break;
            case R.id.rl_user_center_claim_my: //我的理赔
                // Claims open only at register step 2, and there status "4" shows an under-review
                // toast instead.
                if (AppHolder.getInstance().user.getRegister_step() == 2) {
                    if (TextUtils.equals(AppHolder.getInstance().user.getStatus(), "4")) {
                        MessageUtils.showShortToast(this, "正在审核");
                        break;
                    }
                    startActivity(MyClaimListActivity.class);
                } else {
                    MessageUtils.showShortToast(this, "请先点击上方流程图完成注册");
                }
                break;
            case R.id.rl_user_center_wallet: //车费钱包
                startActivity(UserCarFareActivity.class);
                break;
            case R.id.rl_user_center_travel: //我的行程
                startActivity(UserTravelActivity.class);
                break;
            case R.id.rl_user_center_discount: //我的优惠
                startActivity(UserDiscountActivity.class);
                break;
            case R.id.rl_user_center_message: //消息
                startActivity(UserMessageActivity.class);
                break;
            case R.id.rl_user_center_invite: //邀请好友
                startActivity(InviteFriendsActivity.class);
                break;
            case R.id.rl_user_center_merchant: //长期合作商家
                // WebActivity receives the page to show as an int under the "web" key.
                Bundle bundle = new Bundle();
                bundle.putInt("web", Constants.HZSJ);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.rl_user_center_guide: //乘车指南
                startActivity(UserGuideActivity.class);
                break;
            case R.id.rl_user_center_setting: //设置
                startActivity(SettingActivity.class);
                break;
            case R.id.diy_toolbar_iv:
                onBackPressed();
                break;
        }
    }

    /**
     * A sign-out event posted on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.SignOutEvent event) {
        finish();
    }

    /**
     * Refreshes the header from AppHolder, so the changed user must be stored there before the
     * event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.ChangeUserInfoEvent event) {
        updateData(AppHolder.getInstance().user);
    }

}
