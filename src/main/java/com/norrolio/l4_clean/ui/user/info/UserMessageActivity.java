/*
 * Lists the user's messages in a RecyclerView and opens a detail screen for a tapped message.
 * onCreate binds the views and calls initData, which attaches the adapter to the shared mDatas
 * list, sets the item click listener and then requests the list. Results replace mDatas in place
 * and switch between the list and the no-data panel. The click listener reads the title and
 * content from mDatas by position and passes them to UserMessageItemActivity.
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
import com.norrolio.l4_clean.adapter.UserMessageAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserMessage;
import com.norrolio.l4_clean.model.bean.UserMessageList;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 类说明：  我的消息页面
 */
public class UserMessageActivity extends BaseActivity {
    @BindView(R.id.rl_user_message_no_data)
    RelativeLayout rlUserMessageNoData;
    @BindView(R.id.rv_user_message)
    RecyclerView rvUserMessage;
    /**
     * Shared with mAdapter by reference. Only httpGetList refills it.
     */
    private List<UserMessage> mDatas = new ArrayList<>();
    private UserMessageAdapter mAdapter;
    /**
     * position indexes mDatas directly, so it must match the order the adapter shows, which holds
     * because the adapter reads the same list.
     */
    private UserMessageAdapter.OnItemClickListener listener = new UserMessageAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            //跳转至消息详情页
            Bundle bundle = new Bundle();
            bundle.putString("title", mDatas.get(position).getTitle());
            bundle.putString("content", mDatas.get(position).getContent());
            startActivity(UserMessageItemActivity.class, bundle);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

        mAdapter = new UserMessageAdapter(this, mDatas);

        rvUserMessage.setLayoutManager(new LinearLayoutManager(this));
        rvUserMessage.setAdapter(mAdapter);
        // The listener is set and the adapter attached before the request starts, so results that
        // arrive later have a list to fill.
        mAdapter.setClickListener(listener);
        httpGetList();

    }

    private void httpGetList() {
        APIFactory.getApiInstance()
                .userMessage(null,"5")
                .compose(RxHelper.<UserMessageList>handleResult())
                .subscribe(new Subscriber<UserMessageList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showLongToast(UserMessageActivity.this, e.getMessage());
                        // An error replaces the list with the no-data panel.
                        rlUserMessageNoData.setVisibility(View.VISIBLE);
                        rvUserMessage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(UserMessageList userMessageList) {
                        // A null or empty result changes nothing, so whichever view was visible
                        // stays visible. Only a non-empty list switches to the RecyclerView and
                        // replaces mDatas.
                        if (userMessageList != null && userMessageList.getDataList().size() != 0) {
                            rlUserMessageNoData.setVisibility(View.GONE);
                            rvUserMessage.setVisibility(View.VISIBLE);
                            mDatas.clear();
                            mDatas.addAll(userMessageList.getDataList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    @Override
    public String setupToolBarTitle() {
        return "我的消息";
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
