/*
 * Invites friends by sharing a link. onCreate shows the invite code from the global user and
 * fetches the share title, description, picture and link into four fields. Each share icon shows
 * progress, records a display name, and passes those fields with its own platform code to
 * ShareUtil. shareListener then hides the progress and toasts the outcome under the recorded name.
 * A share tapped before the fetch delivers passes null fields.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.http.RxHelper;
import com.norrolio.l2_shareutil.ShareUtil;
import com.norrolio.l2_shareutil.share.ShareListener;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.Share;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.util.AppHolder;

import rx.Subscriber;

/**
 * 邀请好友
 */
public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.tv_user_invite_code)
    TextView tvUserInviteCode;

    /**
     * The four share fields are filled only by httpShare's onNext and stay null until then.
     */
    String mTitle;
    String mContent;
    String mUrl;
    String mPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);

        httpShare();
        tvUserInviteCode.setText(AppHolder.getInstance().user.getInvite_code());

    }

    private void httpShare() {
        // Progress covers the request and is hidden on completion or on error, so it does not stay
        // up after a failure.
        showProgress();
        APIFactory.getApiInstance()
                .share()
                .compose(RxHelper.<Share>handleResult())
                .subscribe(new Subscriber<Share>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(InviteFriendsActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Share share) {
                        // desc becomes the content and linkurl becomes the url. shareMedia takes
                        // them by position as title, content, url and pic.
                        mTitle = share.getTitle();
                        mContent = share.getDesc();
                        mPic = share.getPic();
                        mUrl = share.getLinkurl();
                    }
                });

    }

    @Override
    public String setupToolBarTitle() {
        return "邀请好友";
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

    @OnClick({R.id.iv_share_qq, R.id.iv_share_qq_zone, R.id.iv_share_wechat, R.id.iv_share_wechat_circle})
    public void onClick(View view) {
        // Each case sets sharePlatformName before calling shareMedia so the listener's toast names
        // that entry. The integer after the activity is its platform code, passed through
        // unchanged.
        switch (view.getId()) {
            case R.id.iv_share_qq:
                showProgress();
                sharePlatformName = "QQ";
                ShareUtil.shareMedia(InviteFriendsActivity.this,
                        1, mTitle, mContent, mUrl, mPic, shareListener);
                // Only the QQ and WeChat cases log the four share values.
                Log.i("qq", "mTitle:" + mTitle + " mContent:" + mContent + " mUrl:" + mUrl + " mPic:" + mPic);
                break;
            case R.id.iv_share_qq_zone:
                showProgress();
                sharePlatformName = "QQ空间";
                ShareUtil.shareMedia(InviteFriendsActivity.this,
                        2, mTitle, mContent, mUrl, mPic, shareListener);
                break;
            case R.id.iv_share_wechat:
                showProgress();
                sharePlatformName = "微信";
                ShareUtil.shareMedia(InviteFriendsActivity.this,
                        3, mTitle, mContent, mUrl, mPic, shareListener);
                Log.i("weixin", "mTitle:" + mTitle + " mContent:" + mContent + " mUrl:" + mUrl + " mPic:" + mPic);
                break;
            case R.id.iv_share_wechat_circle:
                showProgress();
                sharePlatformName = "朋友圈";
                ShareUtil.shareMedia(InviteFriendsActivity.this,
                        4, mTitle, mContent, mUrl, mPic, shareListener);
                break;
        }
    }

    /**
     * One field is shared by all four buttons, so a callback reports the name from the most recent
     * tap.
     */
    private String sharePlatformName = "";

    /**
     * Every callback hides the progress shown on tap. Success and failure toast with the platform
     * name, while cancel is silent.
     */
    ShareListener shareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
            hideProgress();
            Toast.makeText(InviteFriendsActivity.this, sharePlatformName + "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void shareFailure(Exception e) {
            e.printStackTrace();
            hideProgress();
            Toast.makeText(InviteFriendsActivity.this, sharePlatformName + "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void shareCancel() {
            hideProgress();
        }
    };
}
