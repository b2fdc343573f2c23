/*
 * Loads the user's trips into a RecyclerView and reloads them when the user pulls the list down.
 * onCreate binds views and calls initData, which attaches the adapter to mDatas and installs the
 * pull handler before the first request; the first load and every pull go through httpGetList.
 * Each response either refills mDatas and shows the list, or hides the list and shows the no-data
 * layout. The progress indicator and the pull header are reset on both success and failure.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.UserTravelAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.PageModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserTrip;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 我的行程：the first page of the user's finished trips, newest first, with pull-to-refresh.
 */
public class UserTravelActivity extends BaseActivity {

    @BindView(R.id.rv_user_travel)
    RecyclerView rvUserTravel;
    @BindView(R.id.rl_user_travel_no_data)
    RelativeLayout rlUserTravelNoData;
    @BindView(R.id.travel_ptr)
    PtrClassicFrameLayout travelPtr;

    private UserTravelAdapter mAdapter;
    /**
     * Never reassigned: responses refill it in place with clear and addAll before the adapter is
     * notified.
     */
    private List<UserTrip> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_travel);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The adapter must exist before httpGetList runs, since onNext calls notifyDataSetChanged
        // on it.
        mAdapter = new UserTravelAdapter(this, mDatas);
        rvUserTravel.setLayoutManager(new LinearLayoutManager(this));
        rvUserTravel.setAdapter(mAdapter);

        // Pulling the list down calls httpGetList again, which replaces the loaded trips rather
        // than appending to them.
        travelPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                httpGetList();
            }
        });

        httpGetList();
    }

    private void httpGetList() {
        showProgress();

        // Both arguments are fixed, so every call, initial or pulled, makes the same request.
        APIFactory.getApiInstance()
                .userTrip("1", "20")
                .compose(RxHelper.<PageModel<UserTrip>>handleResult())
                .subscribe(new Subscriber<PageModel<UserTrip>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        travelPtr.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous list and visibility stay as they were and no
                        // message is shown; refreshComplete still runs so the pull header does not
                        // stay open.
                        hideProgress();
                        travelPtr.refreshComplete();
                    }

                    @Override
                    public void onNext(PageModel<UserTrip> page) {
                        // A non-empty page replaces the whole list: three trips followed by five
                        // trips shows exactly five, not eight. An empty page hides the list but
                        // leaves mDatas unchanged.
                        if (page.getDataList().size() > 0) {
                            rlUserTravelNoData.setVisibility(View.GONE);
                            rvUserTravel.setVisibility(View.VISIBLE);

                            mDatas.clear();
                            mDatas.addAll(page.getDataList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            rlUserTravelNoData.setVisibility(View.VISIBLE);
                            rvUserTravel.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public String setupToolBarTitle() {
        return "我的行程";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // The cast above requires the toolbar's left button to be an ImageView. Clicks go to
        // onBackPressed, so the button acts like the device back key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
