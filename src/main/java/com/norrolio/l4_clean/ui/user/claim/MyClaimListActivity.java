/*
 * Shows a summary header built from the first TolClaim the server returns, followed by the user's
 * claimed vehicles. Tapping a vehicle opens MyCarDetailActivity with that vehicle's "imei". Two
 * buttons open JoinActivity and MyCarHostActivity. The header request and the list request run at
 * the same time. One shared progress indicator is shown by the header request and hidden by the
 * list request.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.MyClaimListAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.MyClaimList;
import com.norrolio.l4_clean.model.bean.TolClaim;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.main.JoinActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MyClaimListActivity extends BaseActivity {

    @BindView(R.id.rv_my_claim)
    RecyclerView rvMyClaim;

    private MyClaimListAdapter mAdapter;
    private List<MyClaimList> mDatas = new ArrayList<>();
    private TolClaim mTolClaim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_claim_list);
        ButterKnife.bind(this);

        disableSlideBack();

        mAdapter = new MyClaimListAdapter(this, mDatas);
        mAdapter.setClickListener(listener);
        rvMyClaim.setLayoutManager(new LinearLayoutManager(this));
        rvMyClaim.setAdapter(mAdapter);

        // Only httpMyClaimHead calls showProgress, and only httpMyClaimData hides it, so the
        // header call must start first or the indicator is never shown.
        httpMyClaimHead();
        httpMyClaimData();
    }

    private MyClaimListAdapter.OnItemClickListener listener = new MyClaimListAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            Bundle extras = new Bundle();
            // adapter position 0 is the header
            extras.putString("imei", mDatas.get(position - 1).getImei());
            // MyCarDetailActivity reads this value back under the same "imei" key. For example, a
            // tap at adapter position 3 sends mDatas.get(2).
            startActivity(MyCarDetailActivity.class, extras);
        }
    };

    private void httpMyClaimHead() {
        showProgress();

        APIFactory.getApiInstance()
                .myTolClaim(null)
                .compose(RxHelper.<List<TolClaim>>handleResult())
                .subscribe(new Subscriber<List<TolClaim>>() {
                    // A failed header request is silent. The header stays unset, and the progress
                    // it showed is left to the list request to hide.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<TolClaim> tolClaims) {
                        // Only the first TolClaim is used; any further elements in the response
                        // are ignored.
                        mTolClaim = tolClaims.get(0);
                        mAdapter.setmHead(mTolClaim);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void httpMyClaimData() {
        APIFactory.getApiInstance()
                .myClaimList(null)
                .compose(RxHelper.<List<MyClaimList>>handleResult())
                .subscribe(new Subscriber<List<MyClaimList>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(MyClaimListActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<MyClaimList> myClaimLists) {
                        // The list is replaced in place because the adapter holds mDatas by
                        // reference; the header set through setmHead is kept separately.
                        mDatas.clear();
                        mDatas.addAll(myClaimLists);

                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    public String setupToolBarTitle() {
        return "我认领的车辆";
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

    @OnClick({R.id.tv_my_claim_renling, R.id.tv_my_claim_host})
    public void onViewClicked(View view) {
        // Both buttons start a new screen without finishing this one, so back returns here. No
        // list reload is triggered on return.
        switch (view.getId()) {
            case R.id.tv_my_claim_renling:
                startActivity(JoinActivity.class);
                break;
            case R.id.tv_my_claim_host:
                startActivity(MyCarHostActivity.class);
                break;
        }
    }
}
