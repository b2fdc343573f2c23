/*
 * Displays and edits the signed-in user's profile, which is held in AppHolder's user object.
 * initData fills the avatar, nickname, name, phone and verification status from that user. It is
 * rerun on create, whenever a ChangeUserInfoEvent arrives on the Arad bus, and after a failed
 * avatar upload. Tapping the avatar opens an image picker. The picked path comes back through
 * onActivityResult, is shown at once and is uploaded as base64. A successful upload updates the
 * stored avatar and posts ChangeUserInfoEvent so that subscribers, this activity included, redraw.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.glide.transformations.CropCircleTransformation;
import com.norrolio.arad.support.log.KLog;
import com.norrolio.arad.utils.ImageUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l2_imageselector.GlideLoader;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.register.Register2Activity;
import com.norrolio.l4_clean.ui.register.Register3Activity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;
import com.norrolio.l4_clean.util.NetworkAvailableUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.yancy.imageselector.ImageSelectorActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_user_info_head)
    ImageView ivUserInfoHead;
    @BindView(R.id.tv_user_info_nick_name)
    TextView tvUserInfoNickName;
    @BindView(R.id.rl_user_info_nick_name)
    RelativeLayout rlUserInfoNickName;
    @BindView(R.id.tv_user_info_name)
    TextView tvUserInfoName;
    @BindView(R.id.rl_user_info_name)
    RelativeLayout rlUserInfoName;
    @BindView(R.id.tv_user_info_tel)
    TextView tvUserInfoTel;
    @BindView(R.id.rl_user_info_tel)
    RelativeLayout rlUserInfoTel;
    @BindView(R.id.tv_user_info_real_name)
    TextView tvUserInfoRealName;
    @BindView(R.id.rl_user_info_real_name)
    RelativeLayout rlUserInfoRealName;
    @BindView(R.id.iv_yirenzheng_back)
    ImageView ivYiRenZhengBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // Balanced by the unregister in onDestroy. Without that call, the bus would keep
        // delivering events to this finished activity.
        Arad.bus.register(this);
        initData(AppHolder.getInstance().user);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Arad.bus.unregister(this);
    }

    /**
     * Each call overwrites every displayed field from user, so calling it again after a change
     * simply redraws the screen.
     */
    private void initData(User user){
        // Disk and memory caches are skipped, so a changed avatar is loaded again rather than
        // shown from cache. CropCircleTransformation renders the image round.
        Glide.with(this)
                .load(user.getAvatar())
                .placeholder(R.drawable.icon_mine)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(ivUserInfoHead);
        //昵称
        if (!TextUtils.isEmpty(user.getUnickname())) {
            // Without a nickname, the phone number is shown masked: characters 0–2, four
            // asterisks, then characters 7–10. For example, 12345678901 becomes 123****8901.
            tvUserInfoNickName.setText(user.getUnickname());
        } else
            tvUserInfoNickName.setText(user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7, 11));
        //姓名
        if (!TextUtils.isEmpty(user.getTruename())&& (user.getRegister_step() == 2)) {
            // The real name is shown only when truename is non-empty and register_step is 2.
            // Otherwise the same masked phone number is used.
            tvUserInfoName.setText(user.getTruename());
        } else
            tvUserInfoName.setText(user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7, 11));
        // The same condition marks the user as verified. In that case the row is disabled and its
        // arrow hidden, so tapping it does nothing. Otherwise the row stays enabled and onClick
        // sends the user into registration.
        if (!TextUtils.isEmpty(user.getTruename()) && (user.getRegister_step() == 2)) {
            tvUserInfoRealName.setText("已认证");
            tvUserInfoRealName.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            rlUserInfoRealName.setEnabled(false);
            ivYiRenZhengBack.setVisibility(View.GONE);
        } else {
            tvUserInfoRealName.setText("未认证");
            tvUserInfoRealName.setTextColor(ContextCompat.getColor(this, R.color.red));
            rlUserInfoRealName.setEnabled(true);
            ivYiRenZhengBack.setVisibility(View.VISIBLE);
        }

        tvUserInfoTel.setText(user.getMobile());
    }

    /**
     * Opens a single-image picker with crop and camera. requestCode USER_INFO_HEAD must match
     * the check in onActivityResult.
     */
    private void clickHead() {

        // singleSelect means at most one image comes back, which is why onActivityResult reads
        // only index 0 of the result list.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .crop()
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .requestCode(Constants.USER_INFO_HEAD)
                .build();
        ImageSelector.open(this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks matter: a different request code, a cancelled picker or a null intent
        // each skip the upload.
        if (requestCode == Constants.USER_INFO_HEAD && resultCode == RESULT_OK && data != null) {
            //从单张图片列表中获取图片
            List<String> pathList = data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT);
            // An empty list or an empty path is ignored, and the current avatar stays.
            if (pathList.size() > 0) {
                String path = pathList.get(0);
                if (!TextUtils.isEmpty(path)) {
                    // The local image is shown before the upload finishes. If the upload fails,
                    // onError restores the stored avatar through initData.
                    Glide.with(this)
                            .load(path)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .bitmapTransform(new CropCircleTransformation(this))
                            .into(ivUserInfoHead);
                    httpPostHead(path);
                }
            }
        }
    }

    /**
     *
     * @param path 图片存储的路径path
     *
     * base64上传头像
     */
    private void httpPostHead(String path) {
        showProgress();

        // The picked file is compressed into the base64 string sent as the request body. This
        // happens on the calling thread, before the request starts.
        String img64 = ImageUtil.compressImage(path);
        APIFactory.getApiInstance()
                .userHead(img64)
                .compose(RxHelper.<Map<String, String>>handleResult())
                .subscribe(new Subscriber<Map<String, String>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d("头像上传成功");
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(UserInfoActivity.this, e.getMessage());
                        initData(AppHolder.getInstance().user); // the saved avatar again
                    }

                    @Override
                    public void onNext(Map<String, String> map) {
                        // Only a response map that contains "avatar" updates the cached user and
                        // broadcasts the change. Without that key the user is left untouched, yet
                        // onCompleted still logs success.
                        String element = map.get("avatar");
                        if (element != null) {
                            AppHolder.getInstance().user.setAvatar(element);
                            Arad.bus.post(new EventModel.ChangeUserInfoEvent());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_user_info_head, R.id.rl_user_info_nick_name, R.id.rl_user_info_name,
            R.id.rl_user_info_tel, R.id.rl_user_info_real_name, R.id.rl_user_info_school})
    public void onClick(View view) {
        // The name and phone rows are listed in @OnClick but have no action.
        switch (view.getId()) {
            case R.id.iv_user_info_head:
                //头像
                clickHead();
                break;
            case R.id.rl_user_info_nick_name:
                //昵称
                Bundle bundle = new Bundle();
                // Passes the displayed text. When no nickname is set, this is the masked phone
                // number.
                bundle.putString("nickname", tvUserInfoNickName.getText().toString());
                startActivity(ChangeNickNameActivity.class, bundle);
                break;
            case R.id.rl_user_info_name:
                //姓名
                break;
            case R.id.rl_user_info_tel:
                //电话
                break;
            case R.id.rl_user_info_real_name:
                //实名认证
                if (!NetworkAvailableUtil.isNetworkAvailable(this)) {
                    // Without a network connection, the verification flow is not started at all.
                    MessageUtils.showSingleLongToast(this, "请先链接网络");
                } else {
                    // A prepay of 0 sends the user to Register2Activity first. Any other value
                    // goes straight to Register3Activity.
                    User user = AppHolder.getInstance().user;
                    if (user.getPrepay() == 0) {
                        //初次跳转到实名认证页面
                        startActivity(Register2Activity.class);
                    } else {
                        startActivity(Register3Activity.class);
                    }
                }
                break;
            case R.id.rl_user_info_school:
                //校园认证
                startActivity(RealSchoolActivity.class);
                break;
        }
    }

    /**
     * MAIN thread mode lets initData update views no matter which thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.ChangeUserInfoEvent event) {
        initData(AppHolder.getInstance().user);
    }

    @Override
    public String setupToolBarTitle() {
        return "个人信息";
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
