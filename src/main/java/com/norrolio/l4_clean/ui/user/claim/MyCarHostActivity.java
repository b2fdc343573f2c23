/*
 * Lists the user's claimed vehicles and lets them toggle a selection on each row. A row whose
 * getTuoguan() is "1" cannot be toggled. The selection flag is stored on the MyClaimList entities
 * themselves. On submit, the IMEIs of the selected rows are joined with commas and sent to tuoguan
 * with "1". When that call completes, the whole list is fetched again. mDatas is shared by
 * reference with the adapter and is refilled in place.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.MyCarHostAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.MyClaimList;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MyCarHostActivity extends BaseActivity {

    @BindView(R.id.rv_my_claim)
    RecyclerView rvMyClaim;

    private MyCarHostAdapter mAdapter;
    private List<MyClaimList> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_host_list);
        ButterKnife.bind(this);

        mAdapter = new MyCarHostAdapter(this, mDatas);
        // listener is a field initializer, so it is already set when onCreate runs and is not null
        // here.
        mAdapter.setClickListener(listener);
        rvMyClaim.setLayoutManager(new LinearLayoutManager(this));
        rvMyClaim.setAdapter(mAdapter);

        httpMyClaimData();
    }

    private MyCarHostAdapter.OnItemClickListener listener = new MyCarHostAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // This adapter has no header row, so position indexes mDatas directly;
            // MyClaimListActivity's adapter differs here.
            MyClaimList entity = mDatas.get(position);
            // vehicles already in custody ("1") can't be selected again
            if (!TextUtils.equals(entity.getTuoguan(), "1")) {
                // The flip changes only the entity, and notifyDataSetChanged redraws every row so
                // the adapter can show the new state.
                entity.setSelected(!entity.isSelected());

                mAdapter.notifyDataSetChanged();
            }
        }
    };

    private void httpMyClaimData() {
        showProgress();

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
                        MessageUtils.showShortToast(MyCarHostActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<MyClaimList> myClaimLists) {
                        // The fetched list replaces the old entities, so selection flags come only
                        // from the new objects and are not carried over from the previous rows.
                        mDatas.clear();
                        mDatas.addAll(myClaimLists);

                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    public String setupToolBarTitle() {
        return "单车托管";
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

    @OnClick(R.id.tv_my_car_host_submit)
    public void onViewClicked() {
        // Stays "" when no row is selected, so the isEmpty check below skips the request entirely.
        String imeis = "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mDatas.size(); i++) {
            MyClaimList entity = mDatas.get(i);
            if (entity.isSelected()) {
                // The comma is written only before the second and later IMEIs; with "A" and "B"
                // selected the result is "A,B", and with only "A" it is "A".
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(entity.getImei());
            }
        }

        if (builder.toString().length() > 0) {
            imeis = builder.toString();
        }

        // Tapping submit with nothing selected does nothing and shows no message.
        if (!TextUtils.isEmpty(imeis)) {
            httpPost(imeis);
        }
    }

    private void httpPost(String imeis) {
        showProgress();
        APIFactory.getApiInstance()
                .tuoguan(imeis, "1")
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        // Reloading after success shows the updated getTuoguan values, which stops
                        // those rows from being toggled. On error the list and its selections stay
                        // as they were.
                        httpMyClaimData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(MyCarHostActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }
}
