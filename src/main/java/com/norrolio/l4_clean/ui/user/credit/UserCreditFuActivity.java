/*
 * Lists the user's negative credit records through the MVP presenter and model supplied by
 * BaseActivity. The adapter is built on the presenter's own list. Scrolling asks the presenter for
 * the next page, and the presenter hands each result back through loadDataComplete. The first load
 * is requested as the last step of setup, after the adapter and scroll listener are in place.
 */
package com.norrolio.l4_clean.ui.user.credit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.CreditFuAdapter;
import com.norrolio.l4_clean.model.bean.CreditFu;
import com.norrolio.l4_clean.mvp.contract.CreditFuContract;
import com.norrolio.l4_clean.mvp.model.CreditFuModelImpl;
import com.norrolio.l4_clean.mvp.presenter.CreditFuPresentImpl;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import java.util.List;

/**
 * 信用--负面记录
 */
public class UserCreditFuActivity extends BaseActivity<CreditFuPresentImpl, CreditFuModelImpl>
        implements CreditFuContract.View {


    @BindView(R.id.rv_user_credit_fu)
    RecyclerView rvUserCreditFu;
    @BindView(R.id.rl_user_credit_fu_no_data)
    RelativeLayout rlUserCreditFuNoData;

    CreditFuAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_credit_fu);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The list starts visible with the no-data layout hidden, and only an empty batch in
        // loadDataComplete swaps them.
        rlUserCreditFuNoData.setVisibility(View.GONE);
        rvUserCreditFu.setVisibility(View.VISIBLE);
        // The adapter receives the presenter itself as well as the presenter's list.
        mAdapter = new CreditFuAdapter(this, mPresenter.getList(), mPresenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvUserCreditFu.setLayoutManager(linearLayoutManager);
        rvUserCreditFu.setAdapter(mAdapter);
        // The listener shares the RecyclerView's layout manager, and its onLoadMore asks the
        // presenter for the following page.
        rvUserCreditFu.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });
        mPresenter.loadDataFirst();
    }

    @Override
    public String setupToolBarTitle() {
        return "负面记录";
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
    public void loadDataComplete(List<CreditFu> beans) {
        // 没有数据时展示空页面
        if (beans.size() > 0) {
            mAdapter.setList(beans);
        } else {
            rvUserCreditFu.setVisibility(View.GONE);
            rlUserCreditFuNoData.setVisibility(View.VISIBLE);
        }
    }
}
