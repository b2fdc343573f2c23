/*
 * Shows the user's money details as a paged list through the MVP presenter supplied by
 * BaseActivity. The toolbar offers a back arrow and an explanation page. Setup reads the
 * presenter's list. When that list is empty, setup builds the adapter on it, attaches an
 * endless-scroll listener and asks for the first page. Batches come back through loadDataComplete,
 * which hands each one to the adapter.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.MoneyDetailsAdapter;
import com.norrolio.l4_clean.model.bean.MoneyDetails;
import com.norrolio.l4_clean.mvp.contract.MoneyDetailsContract;
import com.norrolio.l4_clean.mvp.model.MoneyDetailsModelImpl;
import com.norrolio.l4_clean.mvp.presenter.MoneyDetailsPresentImpl;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.Constants;

import java.util.List;

public class MoneyDetailsActivity extends BaseActivity<MoneyDetailsPresentImpl, MoneyDetailsModelImpl>
        implements MoneyDetailsContract.View {

    @BindView(R.id.common_recycler_view)
    RecyclerView commonRecyclerView;
    @BindView(R.id.rl_money_null)
    RelativeLayout rlMoneynull;

    MoneyDetailsAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recycler_view);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // Logs the presenter's list size at creation under the tag "changdu".
        Log.i("changdu", mPresenter.getList().size() + "");
        if (mPresenter.getList().size() > 0) {
            commonRecyclerView.setVisibility(View.GONE);
            rlMoneynull.setVisibility(View.VISIBLE);
        } else {
            // This branch wraps the presenter's own list and the presenter in the adapter, and the
            // scroll listener shares the layout manager. loadDataFirst runs last so that the
            // adapter already exists when any batch arrives.
            rlMoneynull.setVisibility(View.GONE);
            commonRecyclerView.setVisibility(View.VISIBLE);

            mAdapter = new MoneyDetailsAdapter(this, mPresenter.getList(), mPresenter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            commonRecyclerView.setLayoutManager(linearLayoutManager);
            commonRecyclerView.setAdapter(mAdapter);
            commonRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager, mPresenter) {
                @Override
                public void onLoadMore() {
                    // Called by the scroll listener to request the following page from the
                    // presenter.
                    mPresenter.loadDataNext();
                }
            });
            mPresenter.loadDataFirst();
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "明细";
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

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        ((ImageView) rightButton).setImageResource(R.drawable.tuikuanshuoming);
        // Opens WebActivity with Constants.TKSM under the key "web", the same key the credit
        // screen uses for its rules page.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("web", Constants.TKSM);
                startActivity(WebActivity.class, bundle);
            }

        });
        return true;
    }

    @Override
    public void loadDataComplete(List<MoneyDetails> beans) {
        // Passes each batch unchanged to the adapter's setList.
        mAdapter.setList(beans);
    }
}
