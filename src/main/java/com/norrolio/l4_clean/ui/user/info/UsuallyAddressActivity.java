/*
 * Fetches the user's saved addresses once when the screen opens and shows them in a RecyclerView
 * backed by mDatas. onCreate binds the views and attaches the adapter before calling httpGetList,
 * so the response handler always has an adapter to notify. A non-empty result hides the no-data
 * layout and replaces the list contents. A failure shows the error text in a short toast.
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

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.UsuallyAddressAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UsuallyAddress;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 常用地址
 */
public class UsuallyAddressActivity extends BaseActivity {

    @BindView(R.id.rv_usually_address)
    RecyclerView rvUsuallyAddress;
    @BindView(R.id.rl_usually_address_no_data)
    RelativeLayout rlUsuallyAddressNoData;

    /**
     * Refilled in place and never reassigned, so the list passed to the adapter in onCreate is the
     * one that gets updated.
     */
    private List<UsuallyAddress> mDatas = new ArrayList<>();
    private UsuallyAddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usually_address);
        ButterKnife.bind(this);

        // The adapter is created before httpGetList, since onNext calls notifyDataSetChanged on
        // it.
        mAdapter = new UsuallyAddressAdapter(this, mDatas);
        rvUsuallyAddress.setLayoutManager(new LinearLayoutManager(this));
        rvUsuallyAddress.setAdapter(mAdapter);
        httpGetList();
    }

    private void httpGetList() {
        showProgress();
        APIFactory.getApiInstance()
                .usuallyAddress(null)
                .compose(RxHelper.<List<UsuallyAddress>>handleResult())
                .subscribe(new Subscriber<List<UsuallyAddress>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // The toast shows the throwable's message, which can be null; the list and
                        // the no-data layout are left untouched.
                        MessageUtils.showShortToast(UsuallyAddressActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<UsuallyAddress> usuallyAddresses) {
                        // An empty list changes nothing: the no-data layout keeps its existing
                        // visibility and any earlier items stay. httpGetList runs only from
                        // onCreate, so the screen keeps its first result for its lifetime.
                        if (usuallyAddresses.size() > 0) {
                            rlUsuallyAddressNoData.setVisibility(View.GONE);
                            mDatas.clear();
                            mDatas.addAll(usuallyAddresses);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public String setupToolBarTitle() {
        return "常用地址";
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
