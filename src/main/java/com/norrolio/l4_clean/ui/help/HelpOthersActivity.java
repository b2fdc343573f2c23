/*
 * Lists help categories fetched from the server and opens a category's entries on tap. onCreate
 * makes the recycler view visible, calls disableSlideBack, attaches the adapter over mDatas and
 * requests the list; each response replaces mDatas in place. A tap copies the item's id and class
 * name into mId and mTitle. It passes them as "id" and "title" to HelpOtherContentActivity, which
 * reads those exact keys.
 */
package com.norrolio.l4_clean.ui.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.OtherQuestionAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.OtherQuestion;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HelpOthersActivity extends BaseActivity{

    @BindView(R.id.common_recycler_view)
    RecyclerView commonRecyclerView;
    @BindView(R.id.rl_money_null)
    RelativeLayout rl_money_null;
    /**
     * This list is shared with the adapter, so click positions from the adapter index straight
     * into it.
     */
    private List<OtherQuestion> mDatas = new ArrayList<>();
    private OtherQuestionAdapter mAdapter;
    private String mId;
    private String mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recycler_view);
        ButterKnife.bind(this);
        commonRecyclerView.setVisibility(View.VISIBLE);
        disableSlideBack();
        mAdapter = new OtherQuestionAdapter(this, mDatas);
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener(listener);
        httpGetQuestion();

    }

    /**
     * Shows progress, then requests the category list. An error only hides progress: no message
     * appears, and the list keeps whatever it had.
     */
    private void httpGetQuestion() {
        showProgress();
        APIFactory.getApiInstance().otherQuestionList()
                .compose(RxHelper.<List<OtherQuestion>>handleResult())
                .subscribe(new Subscriber<List<OtherQuestion>>() {
                    @Override
                    public void onCompleted() {

                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onNext(List<OtherQuestion> otherQuestions) {
                        // clear plus addAll keeps the adapter's list instance, so
                        // notifyDataSetChanged redraws the new rows.
                        mDatas.clear();
                        mDatas.addAll(otherQuestions);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


    private OtherQuestionAdapter.OnItemClickListener listener = new OtherQuestionAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // The extra keys "id" and "title" must match what HelpOtherContentActivity reads, or
            // it receives null.
            mId = mDatas.get(position).getId();
            mTitle = mDatas.get(position).getClass_name();
            Bundle bundle = new Bundle();
            bundle.putString("id", mId);
            bundle.putString("title", mTitle);
            startActivity(HelpOtherContentActivity.class, bundle);
        }
    };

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
    public String setupToolBarTitle() {
        // A fixed toolbar title, the same text HelpToolActivity uses.
        return "客服帮助";
    }


}
