/*
 * Fetches the user's credit history once in onCreate and shows it in the shared recycler layout.
 * On success the returned items are copied into mDatas, and a fresh adapter and layout manager are
 * built on that list. On failure the list is hidden and the empty-credit view is shown. Nothing is
 * paged or reloaded afterwards.
 */
package com.norrolio.l4_clean.ui.user.credit;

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

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.UserCreditHistoryAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserCreditHistory;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 信用--历史记录
 */
public class UserCreditHistoryActivity extends BaseActivity {

    @BindView(R.id.common_recycler_view)
    RecyclerView commonRecyclerView;
    @BindView(R.id.rl_credit_null)
    RelativeLayout rlCreditNull;


    UserCreditHistoryAdapter mAdapter;
    /**
     * Owned by the activity and handed to the adapter by reference, so the adapter reads this same
     * list.
     */
    List<UserCreditHistory> mDatas=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recycler_view);
        ButterKnife.bind(this);
        httpGetList();

    }

    /**
     * 信用记录列表
     */
    private void httpGetList() {
        // RxHelper.handleResult is composed onto the call so that the subscriber receives whole
        // history lists.
        APIFactory.getApiInstance()
                .userCreditHistory(null)
                .compose(RxHelper.<List<UserCreditHistory>>handleResult())
                .subscribe(new Subscriber<List<UserCreditHistory>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the stack trace and a tag line, then swaps the recycler out for the
                        // empty view.
                        e.printStackTrace();
                        Log.i("mDatas","请求失败");
                        rlCreditNull.setVisibility(View.VISIBLE);
                        commonRecyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<UserCreditHistory> datas) {
                        // Clearing before addAll means a repeat delivery replaces the items
                        // instead of appending to them. An empty list still takes this path, so
                        // the recycler is shown with no rows and the empty view stays hidden.
                        mDatas.clear();
                        mDatas.addAll(datas);
                        Log.i("mDatas",mDatas.size()+":");
                        rlCreditNull.setVisibility(View.GONE);
                        commonRecyclerView.setVisibility(View.VISIBLE);
                        // The adapter and layout manager are built with the application context
                        // rather than the activity.
                        mAdapter = new UserCreditHistoryAdapter(getApplicationContext(), mDatas);
                        commonRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        commonRecyclerView.setAdapter(mAdapter);
                    }
                });


    }

    @Override
    public String setupToolBarTitle() {
        return "我的信用";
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
