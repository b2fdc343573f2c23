/*
 * Runs the main map screen of a bike app. It hosts a MapFragment, slides in panels for a tapped
 * bike, a reservation countdown, a ride in progress and the user's own bike, and calls the remote
 * API through APIFactory with Rx subscribers. At start it looks for a reservation on the server.
 * If that call fails it looks for an ongoing ride, and if that fails or finds none it asks the
 * presenter for nearby bikes. EventBus events for login, sign-out, unlock and lock switch the
 * screen between states, kept in boolean flags and two timers. Preference keys such as "trip_id",
 * "useImei", "tolDistance", "unlock_lat" and "unlock_lng" carry ride data between these handlers.
 */
package com.norrolio.l4_clean.ui.main;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.UIUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.Bike;
import com.norrolio.l4_clean.model.bean.ConfigInfo;
import com.norrolio.l4_clean.model.bean.MyBikeInfo;
import com.norrolio.l4_clean.model.bean.ReserveBike;
import com.norrolio.l4_clean.model.bean.RouteSavePoi;
import com.norrolio.l4_clean.model.bean.UseBikeMoney;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.model.bean.UserReserve;
import com.norrolio.l4_clean.model.bean.UserUse;
import com.norrolio.l4_clean.model.bean.Version;
import com.norrolio.l4_clean.mvp.contract.MainContract;
import com.norrolio.l4_clean.mvp.model.MainModelImpl;
import com.norrolio.l4_clean.mvp.presenter.MainPresenterImpl;
import com.norrolio.l4_clean.receiver.NetWorkStatusReceiver;
import com.norrolio.l4_clean.support.dialog.ClaimDialog;
import com.norrolio.l4_clean.support.dialog.HelpDialog;
import com.norrolio.l4_clean.support.dialog.HelpViewPagerDialog;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.help.HelpLockBillingActivity;
import com.norrolio.l4_clean.ui.register.Register1Activity;
import com.norrolio.l4_clean.ui.register.Register2Activity;
import com.norrolio.l4_clean.ui.register.Register3Activity;
import com.norrolio.l4_clean.ui.search.SearchActivity;
import com.norrolio.l4_clean.ui.unlock.ScanUnlockActivity;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;
import com.norrolio.l4_clean.ui.user.UserCenterNotLoginActivity;
import com.norrolio.l4_clean.ui.user.claim.MyCarDetailActivity;
import com.norrolio.l4_clean.ui.user.claim.MyClaimListActivity;
import com.norrolio.l4_clean.ui.user.info.UserMessageActivity;
import com.norrolio.l4_clean.ui.user.info.WalletRechargeActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;
import com.norrolio.l4_clean.util.FormatUtil;
import com.norrolio.l4_clean.util.LoginUtil;
import com.norrolio.l4_clean.util.NetworkAvailableUtil;
import com.litesuits.orm.LiteOrm;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Acts as the MainContract.View the presenter draws into (nearby bikes, config, login changes) and
 * as the listener MapFragment reports to. Most methods read fields of mapFragment directly, so
 * they rely on onCreate having created it.
 */
public class MainActivity extends BaseActivity<MainPresenterImpl, MainModelImpl> implements MapFragment.OnFragmentInteractionListener, MainContract.View {

    /**
     * Scan button. It is made INVISIBLE while a ride is in progress and VISIBLE again on lock or
     * when the server reports no ride.
     */
    @BindView(R.id.rl_main_scan)
    RelativeLayout btnScan;
    @BindView(R.id.rl_my_help)
    RelativeLayout rlMyHelp;
    @BindView(R.id.ll_bicycle_info)
    LinearLayout mLlBicycleInfo;
    @BindView(R.id.txt_bicycle_address)
    TextView txtBicycleAddress;
    @BindView(R.id.ll_main_reserve)
    LinearLayout llMainReserve;
    @BindView(R.id.ll_main_use)
    LinearLayout llMainUse;
    @BindView(R.id.tv_main_reserve_imei)
    TextView tvMainReserveImei;
    @BindView(R.id.tv_main_reserve_time)
    TextView tvMainReserveTime;
    @BindView(R.id.tv_main_reserve_poi)
    TextView tvMainReservePoi;
    @BindView(R.id.tv_main_use_imei)
    TextView tvMainUseImei;
    @BindView(R.id.tv_main_use_distance)
    TextView tvMainUseDistance;
    @BindView(R.id.tv_main_use_time)
    TextView tvMainUseTime;
    @BindView(R.id.tv_main_use_fire)
    TextView tvMainUseFire;
    @BindView(R.id.tv_main_use_money)
    TextView tvMainUseMoney;
    @BindView(R.id.tv_main_bike_distance)
    TextView tvMainBikeDistance;
    @BindView(R.id.tv_main_bike_time)
    TextView tvMainBikeTime;
    @BindView(R.id.tv_main_bike_money)
    TextView tvMainBikeMoney;
    @BindView(R.id.btn_main_bike_reserve)
    Button btnMainBikeReserve;
    @BindView(R.id.tv_main_bike_reserve)
    TextView tvMainBikeReserve;
    @BindView(R.id.rl_main_help)
    RelativeLayout tvMainHelp;//右上角
    @BindView(R.id.tv_lock_billing)
    TextView tvlockbilling;//锁车计费
    @BindView(R.id.txt_bicycle_address_my)
    TextView txtBicycleAddressMy;
    @BindView(R.id.ll_my_bicycle_info)
    LinearLayout llMyBikeInfo;
    @BindView(R.id.tv_main_bike_my_lock)
    TextView tvMainBikeMyLock;
    @BindView(R.id.tv_main_bike_my_num)
    TextView tvMainBikeMyNum;
    @BindView(R.id.tv_main_bike_my_dis)
    TextView tvMainBikeMyDis;
    @BindView(R.id.tv_main_bike_my_money)
    TextView tvMainBikeMyMoney;
    @BindView(R.id.rl_my_location)
    RelativeLayout rlMyLocation;
    @BindView(R.id.ll_my_bike)
    RelativeLayout rlMyBike;
    @BindView(R.id.iv_main_my_car)
    TextView ivMainMyCar;
    @BindView(R.id.iv_new_message_dot)
    ImageView ivNewMessageDot;
    /**
     * Reservation end as epoch seconds from the server; it is multiplied by 1000 before being
     * compared with System.currentTimeMillis().
     */
    private long endTime;

    /**
     * Reservation made on this screen by httpReserve; cancelling uses its id before falling back
     * to mUserReserve.
     */
    ReserveBike mReserveBike;
    /**
     * Reservation found on the server by httpUserReserve at start or after login.
     */
    UserReserve mUserReserve;

    /**
     * Created in onCreate and added under the tag "map"; it supplies location, distance, the
     * clicked bike and map drawing to this activity.
     */
    MapFragment mapFragment;
    RxPermissions mRxPermissions;
    /**
     * One-second ride timer started by timerForUse; it is cancelled on lock and in onDestroy.
     */
    private Timer mTimer;
    /**
     * IMEI of the tapped own bike; while it is empty, the car-detail and lock buttons do nothing.
     */
    String mClickImei;
    /**
     * Reservation countdown; cancelled on unlock, on cancel success and in onDestroy so that its
     * onFinish does not cancel a reservation afterwards.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Window in milliseconds in which a second back press exits the app.
     */
    private long waitTime = 2000;
    /**
     * Time of the back press that showed the exit toast; 0 means the first press always shows the
     * toast.
     */
    private long touchTime = 0;
    /**
     * Seconds left on the reservation, computed just before reserveTimer reads it.
     */
    private int reserveCurrTime = 0;

    /**
     * Whole minutes ridden, including useRestartTime when a ride was resumed.
     */
    private int usedTime = 0;
    /**
     * Millisecond time of the ride timer's first tick; 0 means the timer has not ticked yet in the
     * current ride, and lock resets it to 0.
     */
    private long firstTime = 0;
    /**
     * Ride distance copied from mapFragment.mDistance; the int cast drops any fraction.
     */
    private int tolDistance = 0;

    /**
     * Body of each ride-timer tick, posted to the UI thread by timerForUse so that it can touch
     * views.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // The first tick only records the start time and fetches the fare once; labels are
            // updated from the second tick on.
            if (firstTime == 0) {
                firstTime = System.currentTimeMillis();
                String id = Arad.preferences.getString("trip_id");
                if (!TextUtils.isEmpty(id)) {
                    httpGetMoney(id);
                }
            } else {
                long currTime = System.currentTimeMillis();
                // Integer division gives whole minutes, e.g. 150000 ms elapsed becomes 2.
                usedTime = (int) ((currTime - firstTime) / 1000 / 60);
                // Adds the minutes already ridden before the app was restarted, e.g. 12 earlier
                // minutes plus 3 counted here shows 15.
                if (useRestartTime != 0) {
                    usedTime = useRestartTime + usedTime;
                }
                tolDistance = (int) mapFragment.mDistance;
                tvMainUseDistance.setText(tolDistance + "");
                tvMainUseTime.setText(usedTime + "");
                // The third figure is distance times minutes times 0.4, truncated; e.g. 500 and 15
                // give 3000.
                tvMainUseFire.setText((int) (tolDistance * usedTime * 0.4) + "");
                // This holds on every tick during a minute that is a multiple of ten, so the fare
                // is requested on each of those ticks in minutes 10, 20 and so on, and never at
                // minute 0.
                if ((usedTime % 10) == 0 && usedTime > 0) {
                    String id = Arad.preferences.getString("trip_id");
                    if (!TextUtils.isEmpty(id)) {
                        httpGetMoney(id);
                    }
                }
            }
        }
    };

    /**
     * Set once the own-bike list has loaded, even if that failed, and cleared on unlock; while
     * set, the my-bike button does not open the claim list.
     */
    boolean showMyCar = false;
    /**
     * True while a reservation is active; set by httpReserve and httpUserReserve, cleared by
     * cancel and unlock.
     */
    boolean isReserve = false;
    /**
     * True from unlock, or from finding an ongoing ride, until lock.
     */
    boolean isUseBike = false;
    /**
     * Set by UserUnlockEsc and not reset anywhere in this class; SuccessUnlock only reacts while
     * it is set.
     */
    boolean isEsc = false;
    boolean isLockMyCar = false;
    /**
     * Minutes already ridden when an ongoing ride was found at startup; the ride timer adds it,
     * and lock sets it back to 0.
     */
    private int useRestartTime = 0;

    /**
     * The order matters: views are bound before any callback can touch them, and the bus is
     * registered last, once mapFragment exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The version code here is only logged; httpCheckVersion reads it again for the
        // comparison.
        int oldVersion = Arad.app.deviceInfo.getVersionCode();
        Log.i("version", "版本：" + oldVersion);
        // Starts the reservation, then ride, then nearby-bike lookup chain; its callbacks use
        // mapFragment, which is assigned a few lines below.
        httpUserReserve();
        // 注册网络状态广播接收器
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy; the receiver is the field created at
        // declaration.
        registerReceiver(receiver, intentFilter);

        // Needs the activity instance; setCamera uses it to ask for the camera permission.
        mRxPermissions = new RxPermissions(this);
        // Shows a prompt only when the GPS provider is off; the settings screen it opens returns
        // with request code 10.
        openGPS();
        httpCheckVersion();

        mapFragment = MapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.map_container, mapFragment, "map").commit();

        // Required for the @Subscribe handlers below to receive events; it is undone in onDestroy.
        Arad.bus.register(this);

    }


    /**
     * Refreshes the user from the server on every resume, but the branch below reads the cached
     * AppHolder user, because tryLogin finishes later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tryLogin();
        if (LoginUtil.isLogin()) {
            User user = AppHolder.getInstance().user;
            topHelpButtonAnim(true);
            // Step 2 allows reserving, as in topHelpButtonAnim.
            if (user.getRegister_step() == 2) {
                btnMainBikeReserve.setText("预约用车");
                if (TextUtils.equals(user.getStatus(), "4") || TextUtils.equals(user.getStatus(), "5")) {
                }
            } else {
                btnMainBikeReserve.setText("完成注册可预约用车");
            }
        } else {
            topHelpButtonAnim(false);
        }
    }

    /**
     * Releases what onCreate set up (receiver, bus, cached user) and stops both timers so that no
     * tick or countdown runs after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("xiaohui", "MainActivity--onDestroy");
        unregisterReceiver(receiver);
        AppHolder.getInstance().reset();
        Arad.bus.unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();

        }
        // Without this cancel, the Timer thread would keep posting ticks to a destroyed activity.
        if (mTimer != null) mTimer.cancel();

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("distance", "MainActivity--onPausetolDistance" + tolDistance);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("distance", "MainActivity--onStop");
    }

    /**
     * Network-state receiver registered in onCreate and unregistered in onDestroy.
     */
    NetWorkStatusReceiver receiver = new NetWorkStatusReceiver();


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Fetches the user with the token and secret saved in preferences. On success it stores the
     * user in AppHolder and updates the message dot; on error it only prints the trace, so the
     * previous user stays cached.
     */
    private void tryLogin() {
        final String token = Arad.preferences.getString(Constants.USER_TOKEN);
        final String secret = Arad.preferences.getString(Constants.USER_SECRET);
        APIFactory.getApiInstance().userInfo(token, secret)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(User user) {

                        if (user != null) {
                            AppHolder.getInstance().setUser(user);
                        }
                        // The red dot appears only when new_message is 1 and is hidden for any
                        // other value or no user.
                        if (user != null && user.getNew_message() == 1) {
                            ivNewMessageDot.setVisibility(View.VISIBLE);
                        } else {
                            ivNewMessageDot.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * requestEach emits one Permission for the camera. When it is granted, the scan screen opens
     * with key MAIN. Both refusal branches show the same toast.
     */
    private void setCamera() {
        mRxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("key", Constants.MAIN);
                            startActivity(ScanUnlockActivity.class, bundle);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            MessageUtils.showShortToast(MainActivity.this, "获取相机权限失败，请到设置-应用-权限管理中，开启相机权限");
                        } else {
                            MessageUtils.showShortToast(MainActivity.this, "获取相机权限失败，请到设置-应用-权限管理中，开启相机权限");
                        }
                    }
                });
    }

    /**
     * Makes the tapped-bike panel visible, then over 300 ms fades it in while it slides down from
     * one panel height above into place. Before layout, getHeight() is 0, so only the fade shows.
     */
    protected void showBicycleInfo() {
        mLlBicycleInfo.setVisibility(View.VISIBLE);
        //动画
        int height = mLlBicycleInfo.getHeight();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mLlBicycleInfo, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(mLlBicycleInfo, View.TRANSLATION_Y, -height, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(alphaAnim, transAnim);
        animSet.setDuration(300).start();
    }

    protected void hideBicycleInfo() {
        // A panel already slid above the top has a negative Y, so this check stops it from being
        // hidden twice. After hiding, the panel stays VISIBLE but is transparent and shifted up.
        if (mLlBicycleInfo.getY() >= 0.0f) {
            //动画
            int height = mLlBicycleInfo.getHeight();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mLlBicycleInfo, View.ALPHA, 1.0f, 0.0f);
            ObjectAnimator transAnim = ObjectAnimator.ofFloat(mLlBicycleInfo, View.TRANSLATION_Y, 0, -height);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(alphaAnim, transAnim);
            animSet.setDuration(300).start();
        }

    }

    //显示点击自己的车的信息
    protected void showMyBicycleInfo() {
        // Same animation as showBicycleInfo, applied to the own-bike panel.
        llMyBikeInfo.setVisibility(View.VISIBLE);
        //动画
        int height = llMyBikeInfo.getHeight();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llMyBikeInfo, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(llMyBikeInfo, View.TRANSLATION_Y, -height, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(alphaAnim, transAnim);
        animSet.setDuration(300).start();
    }

    protected void hideMyBicycleInfo() {
        // Same guard and animation as hideBicycleInfo, for the own-bike panel.
        if (llMyBikeInfo.getY() >= 0.0f) {
            int height = llMyBikeInfo.getHeight();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llMyBikeInfo, View.ALPHA, 1.0f, 0.0f);
            ObjectAnimator transAnim = ObjectAnimator.ofFloat(llMyBikeInfo, View.TRANSLATION_Y, 0, -height);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(alphaAnim, transAnim);
            animSet.setDuration(300).start();
        }

    }

    protected void showBicycleReserve() {
        // Same slide-down and fade as showBicycleInfo, for the reservation panel.
        llMainReserve.setVisibility(View.VISIBLE);
        //动画
        int height = llMainReserve.getHeight();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llMainReserve, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(llMainReserve, View.TRANSLATION_Y, -height, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(alphaAnim, transAnim);
        animSet.setDuration(300).start();
    }

    protected void hideBicycleReserve() {
        // Hides the reservation panel the same way, guarded by its Y position.
        if (llMainReserve.getY() >= 0.0f) {
            //动画
            int height = llMainReserve.getHeight();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llMainReserve, View.ALPHA, 1.0f, 0.0f);
            ObjectAnimator transAnim = ObjectAnimator.ofFloat(llMainReserve, View.TRANSLATION_Y, 0, -height);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(alphaAnim, transAnim);
            animSet.setDuration(300).start();
        }
    }

    /**
     * Unlike the top panels, the ride panel slides up from one height below; the my-bike button is
     * hidden during the ride, and the location and help buttons are shown.
     */
    protected void showBicycleUse() {
        llMainUse.setVisibility(View.VISIBLE);
        rlMyLocation.setVisibility(View.VISIBLE);
        rlMyHelp.setVisibility(View.VISIBLE);
        rlMyBike.setVisibility(View.GONE);
        int height = llMainUse.getHeight();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llMainUse, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(llMainUse, View.TRANSLATION_Y, height, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(alphaAnim, transAnim);
        animSet.setDuration(300).start();


    }

    /**
     * Puts back the location, help and my-bike buttons that showBicycleUse changed, and slides the
     * ride panel down out of view.
     */
    protected void hideBicycleUse() {
        if (llMainUse.getY() >= 0.0f) {
            llMainUse.setVisibility(View.GONE);
            rlMyLocation.setVisibility(View.VISIBLE);
            rlMyHelp.setVisibility(View.VISIBLE);
            rlMyBike.setVisibility(View.VISIBLE);

            //动画
            int height = llMainUse.getHeight();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llMainUse, View.ALPHA, 1.0f, 0.0f);
            ObjectAnimator transAnim = ObjectAnimator.ofFloat(llMainUse, View.TRANSLATION_Y, 0, height);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(alphaAnim, transAnim);
            animSet.setDuration(300).start();
        }

    }

    /**
     * 帮助，已登录时弹框
     *
     * @param fm
     */
    private void showHelpDialog(FragmentManager fm) {
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.  We also want to remove any currently showing
        // dialog, so make our own transaction and take care of that here.
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        ft.commit();

        // The tag "dialog" is the same one looked up above, so the next call can find and remove
        // this dialog.
        HelpDialog newFragment = new HelpDialog();
        newFragment.show(fm, "dialog");
    }

    /**
     * viewpage帮助，未登录时弹框
     *
     * @param fm
     */
    private void showHelpPageDialog(FragmentManager fm) {
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.  We also want to remove any currently showing
        // dialog, so make our own transaction and take care of that here.
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("pageDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        ft.commit();

        // Uses its own tag, "pageDialog", so this dialog and the logged-in help dialog are tracked
        // apart.
        HelpViewPagerDialog newFragment = new HelpViewPagerDialog();
        newFragment.show(fm, "pageDialog");
    }

    /**
     * 理赔dialog
     *
     * @param fm
     */
    private void showClaimDialog(FragmentManager fm) {
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.  We also want to remove any currently showing
        // dialog, so make our own transaction and take care of that here.
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("claimDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        ft.commit();

        // Tagged "claimDialog" so that a repeat call removes the earlier instance first.
        ClaimDialog newFragment = new ClaimDialog();
        newFragment.show(fm, "claimDialog");
    }

    //当骑车时，每秒刷新一次用车信息
    private void timerForUse() {
        // Cancelling the old timer first keeps only one timer ticking; otherwise each call would
        // add another tick per second.
        if (mTimer != null) mTimer.cancel();
        mTimer = new Timer();
        // A java.util.Timer runs on its own thread, so each tick hands task to the UI thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(task);
            }
        }, 0, 1000);
    }

    //预约倒计时
    private void reserveTimer() {
        // Converts the seconds left into milliseconds with one tick per second, e.g. 900 s counts
        // down from 900000 ms. A zero or negative value finishes at once.
        mCountDownTimer = new CountDownTimer(reserveCurrTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, formatted by FormatUtil.formatDate2MS.
                tvMainReserveTime.setText(FormatUtil.formatDate2MS((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // On expiry it does the same as the manual cancel button: it re-enables the first
                // map click, clears the label, and cancels the reservation made here, or else the
                // one found on the server.
                mapFragment.isFirstClick = true;
                tvMainReserveTime.setText("");
                if (mReserveBike != null) {
                    httpCancleReserve(mReserveBike.getId());
                } else if (mUserReserve != null) {
                    httpCancleReserve(mUserReserve.getId());
                }
                MessageUtils.showLongToast(MainActivity.this, "您的预约超时，请重新预约");
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Builds two lists in the same order, so position i and bike i refer to the same bike, for
     * addMarkers. Old markers are cleared first, so an empty list just empties the map.
     */
    @Override
    public void showAroundBike(List<Bike> list) {
        List<LatLng> latLngList = new ArrayList<>();
        List<Bike> bikes = new ArrayList<>();
        for (Bike bike : list) {
            latLngList.add(new LatLng(bike.getLatitude(), bike.getLongitude()));
            bikes.add(bike);
        }
        mapFragment.clearAllBikes();
        mapFragment.addMarkers(latLngList, bikes);

    }

    @Override
    public void clearAroundBike() {
        mapFragment.clearAllBikes();
    }

    @Override
    public void setConfig(ConfigInfo config) {
        tvMainBikeReserve.setText("预约后为您保留" + config.getUnlock_expire() + "分钟");
        tvMainBikeMoney.setText(config.getCar_amount());
    }

    @Override
    public void topHelpButtonAnim(boolean hide) {
        if (hide) {
            tvMainHelp.setVisibility(View.GONE);//隐藏
            if (AppHolder.getInstance().user.getRegister_step() == 2) {
                btnMainBikeReserve.setText("预约用车");
            } else {
                btnMainBikeReserve.setText("完成注册可预约用车");
            }


        } else {
            tvMainHelp.setVisibility(View.VISIBLE);//显示
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes come from this class: 0 from the search button, 10 from the GPS settings
        // prompt in openGPS.
        switch (requestCode) {
            // Request 0 is the search screen started from the toolbar. Result code SEARCH carries
            // "lat" and "lon", and the camera zooms to level 18 there.
            case 0:
                if (resultCode == Constants.SEARCH) {
                    // Assumes data is present whenever the result code is SEARCH.
                    double lat = data.getExtras().getDouble("lat");
                    double lon = data.getExtras().getDouble("lon");
                    LatLng latLng = new LatLng(lat, lon);
                    mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18), mapFragment);
                }
                break;
            case 10:
                // Coming back from the location settings screen clears the fragment's mFirstFix
                // flag.
                mapFragment.mFirstFix = false;
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_main_toolbar_left, R.id.iv_main_toolbar_message, R.id.iv_main_toolbar_right, R.id.rl_main_help, R.id.iv_main_info_cancle, R.id.btn_main_bike_reserve, R.id.iv_main_info_cancle_my, R.id.ll_my_car_detail, R.id.tv_main_bike_my_lock, R.id.tv_main_reserve_cancle, R.id.tv_lock_billing, R.id.rl_main_scan, R.id.ll_my_bike, R.id.rl_my_help, R.id.rl_my_location})
    public void onClick(View view) {
        User user = AppHolder.getInstance().user;
        Log.i("registeraa", "Register:" + user.getRegister_step());
        Log.i("registeraa", "Idcard:" + user.getIdcard());

        switch (view.getId()) {
            case R.id.iv_main_toolbar_left:
                //保存的配置-判断是否登陆
                if (LoginUtil.isLogin()) {
                    startActivity(UserCenterAlreadyLoginActivity.class);
                } else {
                    startActivity(UserCenterNotLoginActivity.class);
                }
                break;
            case R.id.iv_main_toolbar_message:
                if (LoginUtil.isLogin()) {
                    startActivity(UserMessageActivity.class);
                } else {
                    startActivity(UserCenterNotLoginActivity.class);
                }
                break;
            case R.id.iv_main_toolbar_right:
                Bundle bundle = new Bundle();
                bundle.putInt("key", Constants.MAIN);
                startActivityForResult(SearchActivity.class, bundle, 0);
                break;
            case R.id.rl_main_help:
                startActivity(UserCenterNotLoginActivity.class);
                break;
            case R.id.iv_main_info_cancle:
                // Closing the panel is done by sending the fragment a map click at the current
                // location.
                mapFragment.onMapClick(mapFragment.mCurrentLocation);
                break;
            case R.id.btn_main_bike_reserve:
                // Gate order: not logged in opens Register1; prepay 0 opens Register2; step 1
                // opens Register3; step 2 reserves only with a positive balance. Any other step
                // does nothing.
                if (LoginUtil.isLogin()) {
                    if (user.getPrepay() == 0) {
                        MessageUtils.showShortToast(this, "请先完成注册");
                        startActivity(Register2Activity.class);
                    } else if (user.getRegister_step() == 1) {
                        MessageUtils.showShortToast(this, "请先完成注册");
                        startActivity(Register3Activity.class);
                    } else if (user.getRegister_step() == 2) {
                        // The balance is a string; a value that is not numeric makes parseDouble
                        // throw.
                        if (Double.parseDouble(user.getMoney()) > 0) {
                            // Reserves the bike last tapped on the map, as held by the fragment.
                            httpReserve(mapFragment.mClickBike.getImei());
                        } else {
                            MessageUtils.showShortToast(this, "余额不足");
                            startActivity(WalletRechargeActivity.class);
                        }
                    }
                } else {
                    MessageUtils.showShortToast(this, "请先登录");
                    startActivity(Register1Activity.class);
                }

                break;
            case R.id.iv_main_info_cancle_my:
                mapFragment.onMapClick(mapFragment.mCurrentLocation);
                break;
            case R.id.ll_my_car_detail:
                // Without an IMEI from a tapped own bike, the tap is ignored.
                if (!TextUtils.isEmpty(mClickImei)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("imei", mClickImei);
                    startActivity(MyCarDetailActivity.class, bundle1);
                }
                break;
            case R.id.tv_main_bike_my_lock:

                if (!TextUtils.isEmpty(mClickImei)) {
                    // The current label picks the status sent: one label sends "3", the other "5".
                    // httpLockMyCar swaps the label when the request succeeds.
                    String text = tvMainBikeMyLock.getText().toString();
                    if (TextUtils.equals(text, "解除锁定")) {
                        httpLockMyCar(mClickImei, "3");
                    } else if (TextUtils.equals(text, "锁定车辆")) {
                        httpLockMyCar(mClickImei, "5");
                    }
                }
                break;
            case R.id.tv_main_reserve_cancle:
                // Same steps as the countdown's onFinish, started by hand.
                mapFragment.isFirstClick = true;
                tvMainReserveTime.setText("");
                if (mReserveBike != null) {
                    httpCancleReserve(mReserveBike.getId());
                } else if (mUserReserve != null) {
                    httpCancleReserve(mUserReserve.getId());
                }
                break;
            case R.id.tv_lock_billing://锁车计费
                Bundle dBundle = new Bundle();
                // Sends the device number as shown in the ride panel, which after an unlock may be
                // only its last 10 characters.
                dBundle.putString("deviceno", tvMainUseImei.getText().toString());
                startActivity(HelpLockBillingActivity.class, dBundle);
                break;
            case R.id.rl_main_scan:

                // The network check comes before any login or registration check.
                if (!NetworkAvailableUtil.isNetworkAvailable(this)) {
                    MessageUtils.showSingleLongToast(this, "当前网络不可用");
                } else {
                    if (LoginUtil.isLogin()) {
                        Log.i("getPrepay", "getPrepay:" + user.getPrepay());
                        Log.i("getPrepay", "getRegister_step:" + user.getRegister_step());

                        // With no prepay, the two branches differ only in the toast: without an ID
                        // card, registration is asked for; with one, the deposit. Both open
                        // Register2.
                        if (user.getPrepay() == 0 && TextUtils.isEmpty(user.getIdcard())) {
                            MessageUtils.showShortToast(this, "请先完成注册");
                            startActivity(Register2Activity.class);
                        } else if (user.getPrepay() == 0 && !TextUtils.isEmpty(user.getIdcard())) {
                            MessageUtils.showShortToast(this, "请先充值押金");
                            startActivity(Register2Activity.class);
                        } else if (user.getRegister_step() == 1) {
                            MessageUtils.showShortToast(this, "请先完成注册");
                            startActivity(Register3Activity.class);
                        } else if (user.getRegister_step() == 2) {
                            // As for reserving, scanning needs step 2 and a positive balance; only
                            // then is the camera permission requested.
                            if (Double.parseDouble(user.getMoney()) > 0) {
                                setCamera();
                            } else {
                                MessageUtils.showShortToast(this, "余额不足");
                                startActivity(WalletRechargeActivity.class);
                            }
                        }

                    } else {
                        MessageUtils.showShortToast(this, "请先登录");
                        startActivity(Register1Activity.class);
                    }
                }
                break;
            case R.id.ll_my_bike:
                if (LoginUtil.isLogin()) {
                    if (user.getPrepay() == 0) {
                        MessageUtils.showShortToast(this, "请先完成注册");
                        startActivity(Register2Activity.class);
                    } else if (user.getRegister_step() == 1) {
                        MessageUtils.showShortToast(this, "请先完成注册");
                        startActivity(Register3Activity.class);
                    } else if (user.getRegister_step() == 2) {
                        if (Double.parseDouble(user.getMoney()) > 0) {
                            // Among users with step 2 and a positive balance, status "4" only
                            // shows a toast, "5" opens the claim list unless showMyCar is set, and
                            // any other status opens JoinActivity.
                            if (TextUtils.equals(AppHolder.getInstance().user.getStatus(), "4")) {
                                MessageUtils.showShortToast(this, "正在审核");
                            } else if (TextUtils.equals(AppHolder.getInstance().user.getStatus(), "5")) {
                                if (!showMyCar) {
                                    startActivity(MyClaimListActivity.class);
                                }
                            } else {
                                startActivity(JoinActivity.class);
                            }
                        } else {
                            MessageUtils.showShortToast(this, "余额不足");
                            startActivity(WalletRechargeActivity.class);
                        }
                    }
                } else {
                    MessageUtils.showShortToast(this, "请先登录");
                    startActivity(Register1Activity.class);
                }
                break;
            case R.id.rl_my_help:
                if (LoginUtil.isLogin()) {
                    showHelpDialog(getSupportFragmentManager());
                } else {
                    showHelpPageDialog(getSupportFragmentManager());
                }
                break;
            case R.id.rl_my_location:
                // Re-centres on the user and slides both bike panels away.
                mapFragment.startLocation();
                hideBicycleInfo();
                hideMyBicycleInfo();
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.LoginEvent event) {
        topHelpButtonAnim(true);
        mPresenter.loginSuccess();
        httpUserReserve();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.SignOutEvent event) {
        topHelpButtonAnim(false);
        mPresenter.loginOut();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.UserUnlockEsc event) {
        isEsc = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.SuccessUnlock event) {
        if (isEsc) {
            MessageUtils.showShortToast(MainActivity.this, "开锁成功");
            Arad.bus.post(new EventModel.Unlock());
        }
    }


    private double unlock_lat;
    private double unlock_lng;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.Unlock event) {
        Log.i("kaisuo", "已开锁");

        isUseBike = true;
        isReserve = false;
        if (showMyCar) {
            showMyCar = false;
            ivMainMyCar.setText("我的单车");
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (!TextUtils.isEmpty(Arad.preferences.getString("useImei"))) {
            String imei = Arad.preferences.getString("useImei");
            // Long IMEIs are cut to their last 10 characters, e.g. "123456789012345" shows
            // "6789012345".
            if (imei.length() > 10) {
                tvMainUseImei.setText(imei.substring(imei.length() - 10, imei.length()));
            } else {
                tvMainUseImei.setText(imei);
            }
        }
        // Zeroing here makes the ride timer's distance count from the unlock point.
        mapFragment.mDistance = 0;//开锁时距离清零

        timerForUse();
        showBicycleUse();
        btnScan.setVisibility(View.INVISIBLE);
        hideBicycleInfo();
        hideMyBicycleInfo();
        hideBicycleReserve();

        // Drops route points saved from an earlier ride before the new one starts.
        if (!(Arad.db.findAll(RouteSavePoi.class).size() == 0)) {//数据库不为空
            LiteOrm orm = Arad.db.getLiteOrm();
            orm.deleteAll(RouteSavePoi.class);
            Log.i("mDistance", "清掉所有坐标点");
        }
        // Resets the saved total distance, writing only when it is not already "0".
        if (!TextUtils.equals(Arad.preferences.getString("tolDistance"), "0")) {//每次开锁清空本地保存的总距离
            Arad.preferences.putString("tolDistance", "0").flush();
        }
        mapFragment.clearRoute();
        mapFragment.clearClickBike();
        mapFragment.unlockDrawLine();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.Lock event) {
        isUseBike = false;
        mapFragment.reserveIsClick = true;
        hideBicycleUse();
        btnScan.setVisibility(View.VISIBLE);
        tvMainUseDistance.setText("0");
        tvMainUseTime.setText("0");
        tvMainUseFire.setText("0");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // All three counters must be reset, or the next ride's first tick would not be treated as
        // its start and would add old minutes.
        useRestartTime = 0;
        usedTime = 0;
        firstTime = 0;
        mapFragment.isStart = true;
        mapFragment.clearLine();
        mPresenter.getAroundBike(mapFragment.mLng, mapFragment.mLat);

        // mDistance is read here, before the next Unlock zeroes it, and saved under "tolDistance".
        tolDistance = (int) mapFragment.mDistance;
        Log.i("juli", "存进数据库之前：" + tolDistance);
        Arad.preferences.putString("tolDistance", String.valueOf(tolDistance));//存入本地

        Log.i("juli", "主页面距离：" + tolDistance);

        // A single flush writes both the distance and the cleared IMEI.
        Arad.preferences.putString("useImei", "");
        Arad.preferences.flush();

        //有行程时按开锁位置查询地址
        if (!TextUtils.isEmpty(Arad.preferences.getString("trip_id"))) {
            String str_lat = Arad.preferences.getString("unlock_lat");
            String str_lng = Arad.preferences.getString("unlock_lng");

            unlock_lat = Double.parseDouble(str_lat);
            unlock_lng = Double.parseDouble(str_lng);
            LatLng latLng = new LatLng(unlock_lat, unlock_lng);
            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
            mapFragment.queryAddress(latLonPoint, "1");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否触发按键为back键
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - touchTime) >= waitTime) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                touchTime = currentTime;
            } else {
                // Exiting logs out through the presenter, finishes the activity and ends the
                // process.
                mPresenter.loginOut();
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default finish does not happen on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //预约车辆
    public void httpReserve(String imei) {
        showProgress();
        APIFactory.getApiInstance().reserveBike(imei)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<ReserveBike>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress indicator and shows the error message to the user.
                        hideProgress();
                        MessageUtils.showShortToast(MainActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(ReserveBike reserveBike) {
                        isReserve = true;
                        // Stops map taps from selecting other bikes while the reservation lasts;
                        // cancel and lock set it back to true.
                        mapFragment.reserveIsClick = false;
                        mReserveBike = reserveBike;
                        mapFragment.clearAllBikes();
                        mapFragment.addClickBike();
                        hideBicycleInfo();
                        hideMyBicycleInfo();
                        showBicycleReserve();
                        endTime = reserveBike.getEtime();
                        long startTime = System.currentTimeMillis();
                        // Seconds left = end in ms minus now in ms, over 1000; e.g. etime 1000 s
                        // and now 100000 ms give 900.
                        reserveCurrTime = (int) ((endTime * 1000 - startTime) / 1000);
                        reserveTimer();
                    }
                });
    }

    //取消预约
    public void httpCancleReserve(String id) {
        showProgress();
        APIFactory.getApiInstance().reserveCancle(id)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(MainActivity.this, "取消成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(MainActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        isReserve = false;
                        mapFragment.reserveIsClick = true;
                        // Stops the countdown so that its onFinish cannot send a second cancel.
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        hideBicycleInfo();
                        hideMyBicycleInfo();
                        hideBicycleReserve();
                        mapFragment.clearClickBike();
                        mapFragment.clearRoute();
                        mapFragment.addCenter();
                        mPresenter.getAroundBike(mapFragment.mLng, mapFragment.mLat);
                    }
                });
    }

    //获取用户预约
    public void httpUserReserve() {
        APIFactory.getApiInstance().userReserve(null)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<UserReserve>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        httpUserUse();
                    }

                    @Override
                    public void onNext(UserReserve userReserve) {
                        Log.i("userReserve", userReserve.toString());
                        isReserve = true;
                        mUserReserve = userReserve;
                        // Tells other listeners that a reservation exists before the panel is
                        // filled.
                        Arad.bus.post(new EventModel.HaveReserve());
                        showBicycleReserve();
                        tvMainReserveImei.setText(userReserve.getDeviceno());
                        // Coordinates come as strings; a value that is not numeric makes
                        // parseDouble throw.
                        LatLng latLng = new LatLng(Double.parseDouble(userReserve.getLat()), Double.parseDouble(userReserve.getLng()));
                        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                        mapFragment.queryAddress(latLonPoint, "");
                        // The end time is a string of epoch seconds here, parsed as an int;
                        // httpReserve reads it as a long.
                        endTime = Integer.parseInt(userReserve.getEtime());
                        long startTime = System.currentTimeMillis();
                        reserveCurrTime = (int) ((endTime * 1000 - startTime) / 1000);
                        reserveTimer();
                    }
                });
    }

    //获取用户正在使用的车辆
    public void httpUserUse() {
        APIFactory.getApiInstance().userUse(null)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<UserUse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mPresenter.getAroundBike(mapFragment.mLng, mapFragment.mLat);
                    }

                    @Override
                    public void onNext(UserUse userUse) {
                        if (!TextUtils.isEmpty(userUse.getId())) {
                            isUseBike = true;
                            long startTime = userUse.getUnlock_time();
                            long endTime = System.currentTimeMillis();
                            // Minutes since unlock: unlock_time is in seconds, e.g. unlocked 750 s
                            // ago gives 750000 ms, 750 s, then 12 minutes.
                            useRestartTime = (int) ((endTime - startTime * 1000) / 1000) / 60;
                            Arad.preferences.getString("useImei");
                            tvMainUseImei.setText(userUse.getDeviceno());
                            tvMainUseTime.setText(useRestartTime + "");
                            // Without a distance yet, the third figure is minutes times 0.4, e.g.
                            // 12 minutes shows 4.
                            tvMainUseFire.setText((int) (useRestartTime * 0.4) + "");
                            btnScan.setVisibility(View.INVISIBLE);
                            showBicycleUse();
                            timerForUse();
                            mapFragment.unlockDrawLine();

                            mapFragment.isUserUse();
                            mapFragment.setUserUse();

                            // Stores the trip id so that the ride timer can ask for the fare on
                            // later ticks.
                            Arad.preferences.putString("trip_id", userUse.getId()).flush();
                            httpGetMoney(userUse.getId());
                        } else {
                            mPresenter.getAroundBike(mapFragment.mLng, mapFragment.mLat);
                            btnScan.setVisibility(View.VISIBLE);
                        }
                        if (isUseBike) {//正在用车时从数据库取出所有点
                            Arad.db.findAll(RouteSavePoi.class);
                        }

                    }
                });
    }

    /**
     * Fetches the fare for a trip and shows its price; errors are ignored, so the label keeps its
     * last value.
     */
    private void httpGetMoney(String id) {
        APIFactory.getApiInstance().userUseMoney(id)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<UseBikeMoney>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UseBikeMoney useBikeMoney) {
                        tvMainUseMoney.setText(useBikeMoney.getPrice() + "");
                    }
                });
    }

    /**
     * Loads the user's own bikes near a point, shows them as the only markers, and fits the camera
     * around them.
     */
    protected void getMyBike(String lat, String lng) {
        String token = Arad.preferences.getString(Constants.USER_TOKEN);
        String secret = Arad.preferences.getString(Constants.USER_SECRET);

        Log.i("mybike", Constants.URL + "device/agentCarList?Lat=" + lat + "&Lon=" + lng);
        APIFactory.getApiInstance().myBikeList(lat, lng, token, secret)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<List<Bike>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showShortToast(MainActivity.this, e.getMessage());
                        // Set on failure too, so the my-bike button behaves as if the list was
                        // shown.
                        showMyCar = true;
                    }

                    @Override
                    public void onNext(List<Bike> bikes) {
                        showMyCar = true;
                        showAroundBike(bikes);
                        // Stops before Collections.max and min, which would throw on an empty
                        // list; the empty list has already cleared the markers.
                        if (bikes.isEmpty()) return;
                        //按所有车辆的坐标范围移动地图
                        List<Double> lats = new ArrayList<>();
                        List<Double> lngs = new ArrayList<>();
                        for (Bike bike : bikes) {
                            lats.add(bike.getLatitude());
                            lngs.add(bike.getLongitude());
                        }
                        // The least latitude and longitude make the southwest corner, the greatest the
                        // northeast one. For example, bikes at (30.1, 120.2) and (30.3, 120.1) give
                        // (30.1, 120.1) and (30.3, 120.2).
                        double eastLng = Collections.max(lngs);
                        double westLng = Collections.min(lngs);
                        double southLat = Collections.min(lats);
                        double northLat = Collections.max(lats);
                        LatLng southwest = new LatLng(southLat, westLng);
                        LatLng northeast = new LatLng(northLat, eastLng);
                        LatLngBounds latLngBounds = new LatLngBounds(southwest, northeast);
                        mapFragment.moveCamera2MyBike(latLngBounds);

                    }
                });
    }


    /**
     * Loads totals for one own bike into the panel; the panel slides in on both completion and
     * error, so after an error it shows the previous values.
     */
    protected void getMyBikeInfo(String imei) {

        APIFactory.getApiInstance().getMyBikeInfo(imei)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<MyBikeInfo>() {
                    @Override
                    public void onCompleted() {
                        showMyBicycleInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMyBicycleInfo();
                        MessageUtils.showShortToast(MainActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(MyBikeInfo myBikeInfo) {
                        tvMainBikeMyDis.setText(myBikeInfo.getTotal_juli());
                        tvMainBikeMyNum.setText(myBikeInfo.getTotal_time());
                        tvMainBikeMyMoney.setText(myBikeInfo.getTotal_amount());

                    }
                });
    }

    /**
     * Sends a lock status for a bike. onNext swaps the button label to the other action, and
     * onCompleted then reloads the own-bike list around the current location so the markers
     * reflect the change.
     */
    private void httpLockMyCar(String imei, final String status) {
        showProgress();
        APIFactory.getApiInstance().lockCar(imei, status)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        MessageUtils.showShortToast(MainActivity.this, "操作成功");
                        hideProgress();
                        getMyBike(mapFragment.mCurrentLocation.latitude + "", mapFragment.mCurrentLocation.longitude + "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showShortToast(MainActivity.this, e.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        if (TextUtils.equals(status, "3")) {
                            tvMainBikeMyLock.setText("锁定车辆");
                        } else if (TextUtils.equals(status, "5")) {
                            tvMainBikeMyLock.setText("解除锁定");
                        }
                    }
                });
    }

    /**
     * Compares the server's Android version with this build and offers an update only when the
     * server's number is greater; errors are ignored.
     */
    private void httpCheckVersion() {
        APIFactory.getApiInstance().checkVersion()
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Version>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Version version) {
                        // Each level is checked so that a missing Android entry or an empty
                        // version skips the prompt instead of throwing.
                        if (version != null && version.getAndroid() != null && !TextUtils.isEmpty(version.getAndroid().getVersion())) {
                            Log.i("version", "后台版本：" + version.getAndroid().getVersion());
                            int oldVersion = Arad.app.deviceInfo.getVersionCode();
                            // The version must be an integer string to compare with the version
                            // code; otherwise parseInt throws.
                            int apkVersion = Integer.parseInt(version.getAndroid().getVersion());
                            // Turns each literal backslash-n sequence into a real line break for
                            // the dialog text.
                            String content = version.getAndroid().getDesc().replace("\\n", "\n");
                            final String url = version.getAndroid().getLinkurl();
                            if (apkVersion > oldVersion) {
                                showVersionDialog(url, content);
                            }
                        }
                    }
                });
    }

    /**
     * 版本升级提示，确认后打开下载链接
     *
     * @param url
     * @param content
     */
    public void showVersionDialog(final String url, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本升级");
        builder.setMessage(content);
        builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 判断手机GPS 是否开启
     */
    public void openGPS() {

        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps) {
            UIUtils.showAlertDialog(getSupportFragmentManager(),
                    "提示", "您的GPS定位还未开启，是否开启？",
                    "开启", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 10);
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

}
