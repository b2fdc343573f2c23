/*
 * Shows the detail rows for one vehicle, identified by the "imei" string extra from the launching
 * intent. The rows are fetched once in initData and again on each pull-to-refresh. A non-empty
 * response replaces the rows in the shared mDatas list and shows the RecyclerView. An empty
 * response hides the list and shows the no-data view instead. The refresh header is closed by a
 * one-second timer that runs separately from the request, so its closing does not depend on the
 * request's result.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.MyCarDetailAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.MyCarDetail;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyCarDetailActivity extends BaseActivity {

    @BindView(R.id.rv_user_travel)
    RecyclerView rvUserTravel;
    @BindView(R.id.rl_user_travel_no_data)
    RelativeLayout rlUserTravelNoData;
    @BindView(R.id.travel_ptr)
    PtrClassicFrameLayout travelPtr;

    private MyCarDetailAdapter mAdapter;
    /**
     * Handed to the adapter by reference in initData, so it is refilled in place with clear and
     * addAll and never reassigned; a new list would leave the adapter drawing the old one.
     */
    private List<MyCarDetail> mDatas = new ArrayList<>();
    /**
     * Read once in initData and reused for every refresh; it is null if the launching intent
     * carried no "imei" extra, and is passed to the request as is.
     */
    private String mImei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_travel);
        // Binding has to happen before initData, which uses rvUserTravel and travelPtr right away.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mImei = getIntent().getStringExtra("imei");
        mAdapter = new MyCarDetailAdapter(this, mDatas);
        rvUserTravel.setLayoutManager(new LinearLayoutManager(this));
        rvUserTravel.setAdapter(mAdapter);

        // Each pull issues a fresh request for the same mImei; the request itself never touches
        // travelPtr.
        travelPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                httpGetList(mImei);

                // The header is closed one second after the pull starts, on the main thread,
                // whether the request has finished, failed or is still running.
                Observable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                travelPtr.refreshComplete();
                            }
                        });
            }
        });

        // The first load runs without a pull gesture, so no timer is started and the refresh
        // header is never shown for it.
        httpGetList(mImei);
    }

    private void httpGetList(String imei) {
        // Progress is shown on every call, including pull-to-refresh, and is hidden in onCompleted
        // or onError.
        showProgress();

        APIFactory.getApiInstance()
                .getMyImei(imei)
                .compose(RxHelper.<List<MyCarDetail>>handleResult())
                .subscribe(new Subscriber<List<MyCarDetail>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error dismisses progress and shows its message. The current rows and
                        // the visibility of both views are kept.
                        hideProgress();
                        MessageUtils.showShortToast(MyCarDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<MyCarDetail> myCarDetails) {
                        // An empty response hides the list but does not clear mDatas, so the
                        // previous rows come back if a later response is non-empty.
                        if (myCarDetails.size() > 0) {
                            rlUserTravelNoData.setVisibility(View.GONE);
                            rvUserTravel.setVisibility(View.VISIBLE);

                            // With a response of 3 rows replacing 5, mDatas ends with exactly
                            // those 3, and notifyDataSetChanged redraws every row.
                            mDatas.clear();
                            mDatas.addAll(myCarDetails);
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
        return "详情";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // The back arrow goes through onBackPressed, so it behaves the same as the system back
        // key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
