/*
 * Shows the entries of one help category as a list and opens a chosen entry's content on a web
 * page screen. onCreate wires the adapter over mDatas, reads the "id" and "title" extras and
 * starts the request. The response replaces mDatas in place and notifies the adapter, so the
 * adapter and the click listener always index the same list. The title extra becomes the toolbar
 * title.
 */
package com.norrolio.l4_clean.ui.help;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.OtherQuestionContentAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.OtherQuestionContent;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HelpOtherContentActivity extends BaseActivity {

    @BindView(R.id.common_recycler_view)
    RecyclerView commonRecyclerView;
    /**
     * The adapter receives this list by reference, so it is changed in place and never reassigned;
     * a new list would leave the adapter showing the old rows.
     */
    private List<OtherQuestionContent> mDatas = new ArrayList<>();
    private OtherQuestionContentAdapter mAdapter;
    private String mId;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recycler_view);
        ButterKnife.bind(this);
        mAdapter = new OtherQuestionContentAdapter(this, mDatas);
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonRecyclerView.setAdapter(mAdapter);
        // listener is a field initializer, so it already exists when onCreate runs.
        mAdapter.setClickListener(listener);
        // HelpOthersActivity puts "id" and "title" in its bundle. If the intent carries no extras,
        // getExtras returns null and this line throws.
        mId = getIntent().getExtras().getString("id");
        mTitle = getIntent().getExtras().getString("title");
        httpGetQuestion(mId);
    }

    /**
     * Shows progress, then fetches the entries for the category id through the stream composed
     * with RxHelper.handleResult. Progress is hidden on completion and on error.
     */
    private void httpGetQuestion(String id) {
        showProgress();
        APIFactory.getApiInstance().otherQuestionContent(id)
                .compose(RxHelper.<List<OtherQuestionContent>>handleResult())
                .subscribe(new Subscriber<List<OtherQuestionContent>>() {
                    @Override
                    public void onCompleted() {

                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the exception message appears as a long toast and the list
                        // keeps its previous rows.
                        MessageUtils.showLongToast(HelpOtherContentActivity.this, e.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onNext(List<OtherQuestionContent> otherQuestionContents) {
                        // Each emission replaces the whole list, so repeated emissions do not pile
                        // up duplicate rows.
                        mDatas.clear();
                        mDatas.addAll(otherQuestionContents);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private OtherQuestionContentAdapter.OnItemClickListener listener = new OtherQuestionContentAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // Items whose content is empty or null are skipped, so tapping them does nothing.
            if(!TextUtils.isEmpty(mDatas.get(position).getContent())) {
                Bundle bundle = new Bundle();
                bundle.putString("content", mDatas.get(position).getContent());
                bundle.putString("title", mDatas.get(position).getTitle());
                startActivity(HelpOtherWebActivity.class, bundle);
            }

        }
    };

    @Override
    public String setupToolBarTitle() {
        // Returns the category title passed by the caller; it is null if that extra was absent.
        return mTitle;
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
