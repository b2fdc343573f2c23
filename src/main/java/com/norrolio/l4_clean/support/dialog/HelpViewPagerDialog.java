/*
 * Shows help pages from the server in a pager with dot indicators. onCreateView binds the views,
 * gives the pager an adapter over mHelps, ties the indicator to the pager, and then starts the
 * request. When the list arrives, it replaces mHelps and both the adapter and the indicator are
 * told to refresh. Tapping the close image dismisses the dialog.
 */
package com.norrolio.l4_clean.support.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserNotLoginHelp;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Pages through the help from the server, one page each, with dots below; the image closes it.
 */
public class HelpViewPagerDialog extends DialogFragment {

    @BindView(R.id.vp_help)
    ViewPager vpHelp;
    @BindView(R.id.pageIndicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.iv_dialog_help_view_page)
    ImageView ivDialogHelpViewPage;

    /**
     * Backs the adapter. It stays empty, so the pager shows no pages, until the request returns.
     */
    private List<UserNotLoginHelp> mHelps = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_help_view_pager, container, false);
        ButterKnife.bind(this, view);
        // The adapter is set before setViewPager, because the indicator reads the pager's adapter.
        vpHelp.setAdapter(mAdapter);
        pageIndicator.setViewPager(vpHelp);
        httpHelp();
        return view;
    }

    private void httpHelp() {
        APIFactory.getApiInstance()
                .notUserMainHelp()
                .compose(RxHelper.<List<UserNotLoginHelp>>handleResult())
                .subscribe(new Subscriber<List<UserNotLoginHelp>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getActivity is null once the dialog is detached, so a late error shows
                        // no toast.
                        if (getActivity() != null) {
                            MessageUtils.showShortToast(getActivity(), e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<UserNotLoginHelp> helps) {
                        // Clearing first makes a repeated answer replace the pages rather than
                        // append to them.
                        mHelps.clear();
                        mHelps.addAll(helps);
                        mAdapter.notifyDataSetChanged();
                        // The indicator keeps its own dot count, so it needs its own refresh in
                        // addition to the adapter's.
                        pageIndicator.notifyDataSetChanged();
                    }
                });
    }

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mHelps.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check
            // matches a page to its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_help_page, container, false);
            ((TextView) page.findViewById(R.id.tv_help_page_title)).setText(mHelps.get(position).getTitle());
            ((TextView) page.findViewById(R.id.tv_help_page_content)).setText(mHelps.get(position).getContent());
            // PagerAdapter leaves adding the page to the container to instantiateItem; destroyItem
            // removes it again.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    @OnClick(R.id.iv_dialog_help_view_page)
    public void onClick() {
        dismiss();
    }
}
