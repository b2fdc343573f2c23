/*
 * Shows the personal center for a visitor who is not logged in: a list of help entries fetched
 * from the server once in onCreate, and a toolbar that fades in and swaps its back icon as the
 * list scrolls. The adapter is given mDatas, and when the request returns, onNext appends the
 * entries to that list and notifies the adapter.
 */
package com.norrolio.l4_clean.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.UserCenterNotLoginAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserNotLoginHelp;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 个人中心未登录
 */
public class UserCenterNotLoginActivity extends BaseActivity {

    @BindView(R.id.rv_user_center)
    RecyclerView rvUserCenter;
    @BindView(R.id.diy_toolbar_bg)
    View diyToolbarBg;
    @BindView(R.id.diy_toolbar_iv)
    ImageView diyToolbarIv;

    private UserCenterNotLoginAdapter mAdapter;
    private List<UserNotLoginHelp> mDatas = new ArrayList<>();
    /**
     * Running sum of vertical scroll deltas in pixels, needed because RecyclerView reports only
     * the change of each scroll event, not an absolute offset.
     */
    private float scrolledDistance = 0;
    /**
     * Pixels of scrolling over which the toolbar background fades in.
     */
    private float end = 800;
    private RecyclerView.OnScrollListener rvListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // With end 800, a running total of 200 gives alpha 0.25 and the white back icon; from
            // 800 on the background is opaque and the icon turns yellow.
            scrolledDistance += dy;
            if (scrolledDistance >= 0 && scrolledDistance < end) { //随滚动渐显标题栏背景

                float alpha = scrolledDistance / end;
                diyToolbarBg.setAlpha(alpha);
                diyToolbarIv.setImageResource(R.drawable.icon_back_white);
            } else if (scrolledDistance >= end) {
                diyToolbarBg.setAlpha(1);
                diyToolbarIv.setImageResource(R.drawable.arad_ic_back_yellow);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_not_login);
        ButterKnife.bind(this);
        disableSlideBack();
        initData();
    }

    private void initData() {
        rvUserCenter.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the still-empty mDatas; onNext fills that list later and then
        // notifies the adapter.
        mAdapter = new UserCenterNotLoginAdapter(this, mDatas);

        for (int i = 0; i < mDatas.size(); i++) {
            Log.i("userData", mDatas.get(i).toString());
        }

        rvUserCenter.setAdapter(mAdapter);
        rvUserCenter.addOnScrollListener(rvListener);
        httpGetData();
    }

    private void httpGetData() {
        APIFactory.getApiInstance()
                .notUserCenterList()
                .compose(RxHelper.<List<UserNotLoginHelp>>handleResult())
                .subscribe(new Subscriber<List<UserNotLoginHelp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows its error message as a toast, and the list stays
                        // as it was.
                        MessageUtils.showLongToast(UserCenterNotLoginActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<UserNotLoginHelp> userNotLoginHelps) {
                        // Results are appended rather than replacing earlier entries, so each
                        // delivered list adds to what is already shown.
                        mDatas.addAll(userNotLoginHelps);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.diy_toolbar_iv)
    public void onClick() {
        onBackPressed();
    }
}
