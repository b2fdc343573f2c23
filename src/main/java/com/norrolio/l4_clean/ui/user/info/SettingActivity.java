/*
 * Shows the settings screen and routes each row tap through one click handler to the address
 * screen, a cache-clearing confirmation, a web page or logout. On create it shows the computed
 * cache size. Each resume re-queries the server for a reservation and for a ride in progress,
 * storing the answers in isReserve and isUseBike; logout is sent only while both are false. Cache
 * clearing runs on a worker thread and reports back through the handler with message 1001, which
 * resets the size label on the main thread. A successful logout wipes the stored user and
 * credentials, posts a sign-out event and replaces this screen with the not-logged-in screen.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.UIUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.model.bean.UserReserve;
import com.norrolio.l4_clean.model.bean.UserUse;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.user.UserCenterNotLoginActivity;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;
import com.norrolio.l4_clean.util.DataCleanManager;
import com.bumptech.glide.Glide;

import rx.Subscriber;

/**
 * 设置主界面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_setting_about)
    RelativeLayout rlSettingAbout;//关于

    @BindView(R.id.rl_setting_address)
    RelativeLayout rlSettingAddress;// 常用地址

    @BindView(R.id.rl_setting_clean_cache)
    RelativeLayout rlSettingCleanCache;// 清理缓存

    @BindView(R.id.tv_setting_clean_cache_num)
    TextView tvSettingCleanCacheNum;// 缓存大小

    @BindView(R.id.rl_setting_user_pact)
    RelativeLayout rlSettingUserPact;// 用户协议

    @BindView(R.id.rl_setting_recharge_pact)
    RelativeLayout rlSettingRechargePact;// 充值条约

    @BindView(R.id.btn_setting)
    TextView btnSetting;

    /**
     * Written only by the asynchronous query callbacks and read by the logout button. Both start
     * false, so a tap before the first answers arrive is let through to logout.
     */
    private boolean isReserve;
    private boolean isUseBike;

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it is bound to the main Looper and handleMessage may touch views even though the message
     * comes from a worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent only by the cache-clearing thread after both caches are wiped; the label is
                // set to a fixed zero text rather than recomputed.
                case 1001:
                    tvSettingCleanCacheNum.setText("0KB");
                    MessageUtils.showShortToast(SettingActivity.this, "缓存已清理");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The answers arrive asynchronously, so a logout tap made before they return is judged on
        // the previous flag values.
        httpUserReserve();//查询是否预约
        httpUserUse();//查询是骑行状态
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        //显示缓存计算结果
        try {
            // getTotalCacheSize may throw; on failure the label keeps whatever text the layout
            // gives it and the screen still opens.
            tvSettingCleanCacheNum.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void httpLogOut() {
        // Hidden again in onCompleted or onError, whichever ends the request.
        showProgress();

        APIFactory.getApiInstance()
                .logout(null)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(SettingActivity.this, "您已退出登录");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showLongToast(SettingActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        //清理用户信息， 跳转登录界面
                        AppHolder.getInstance().setUser(new User());
                        Arad.preferences.putString(Constants.USER_TOKEN, null);
                        Arad.preferences.putString(Constants.USER_SECRET, null);
                        Arad.preferences.flush();

                        // Lets other screens subscribed to the bus react to the sign-out.
                        Arad.bus.post(new EventModel.SignOutEvent());

                        startActivity(UserCenterNotLoginActivity.class);
                        finish();
                    }
                });
    }


    @OnClick({R.id.rl_setting_address, R.id.rl_setting_clean_cache, R.id.rl_setting_about,
            R.id.rl_setting_user_pact, R.id.rl_setting_recharge_pact, R.id.btn_setting})
    public void onClick(View view) {
        // Shared by the three web-page cases; each puts an int under "web" that tells WebActivity
        // which page to load.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_setting_address://常用地址
                startActivity(UsuallyAddressActivity.class);
                break;

            case R.id.rl_setting_clean_cache://清理缓存
                UIUtils.showAlertDialog(getSupportFragmentManager(), "提示",
                        "是否清空缓存？", "确定", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both clears touch the disk, and Glide's clearDiskCache must run
                                // off the main thread, so they run on a new thread; the UI update
                                // is handed back through handler instead of being done here.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Glide.get(getApplicationContext()).clearDiskCache();
                                        DataCleanManager.clearAllCache(SettingActivity.this);
                                        handler.sendEmptyMessage(1001);
                                    }
                                }).start();
                                // Closes the dialog at once while the clearing thread keeps
                                // working.
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;

            case R.id.rl_setting_about://关于
                bundle.putInt("web", Constants.GYWM);
                startActivity(WebActivity.class, bundle);
                break;

            case R.id.rl_setting_user_pact://用户协议
                bundle.putInt("web", Constants.YHXY);
                startActivity(WebActivity.class, bundle);
                break;

            case R.id.rl_setting_recharge_pact://充值条约
                bundle.putInt("web", Constants.CZXY);
                startActivity(WebActivity.class, bundle);
                break;

            case R.id.btn_setting://退出登录
                // Logout is refused while either a reservation or a ride is active, as last
                // reported by the two queries.
                if (!isReserve && !isUseBike) {
                    httpLogOut();
                } else {
                    MessageUtils.showLongToast(this, "预约及骑行状态下，不能退出登录");
                }
                break;

            default:
                break;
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
                        // Any emitted UserReserve counts as a reservation. The server answers an
                        // error when there is none, which clears the flag.
                        isReserve = true;
                        Log.i("yongche", "isReserve:" + isReserve);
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

                    // Unlike the reservation query, an error leaves isUseBike at its last value.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserUse userUse) {
                        Log.i("aaa", "isUserUse:" + userUse.toString());
                        // A ride counts as active only when the IMEI is non-blank after trimming;
                        // for example "  " trims to "", length 0, so isUseBike becomes false.
                        if (userUse.getImei().trim().length() > 0) {
                            isUseBike = true;
                            Log.i("aaa", "isUseBikeImei:" + userUse.getImei());
                            Log.i("aaa", "isUseBike:" + isUseBike);
                        } else {
                            isUseBike = false;
                        }
                        Log.i("aaa", "isUseBike:" + isUseBike);
                        Log.i("aaa", "isUseBikeImei:" + userUse.getImei());
                    }
                });

    }

    @Override
    public String setupToolBarTitle() {
        return "设置";
    }

    /**
     * Gives the base toolbar's left button a back icon and makes a tap behave like the system back
     * key.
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
