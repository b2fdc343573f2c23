/*
 * Keeps one growing list for a paged screen. load fetches a page through the subclass's getPage:
 * page 1 replaces the list, later pages append to it, and then the whole list goes to
 * loadDataComplete. mLoading and mHasMore answer the load-more adapter's questions.
 */
package com.norrolio.l4_clean.mvp.presenter;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.model.PageModel;
import com.norrolio.l4_clean.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads a paged list page by page into one list, for the list screens that scroll on.
 */
public abstract class PagePresenter<T, V, M> extends BasePresenter<V, M> implements ILoadMoreAdapter {

    /**
     * Rows requested per page. hasMore compares the list against the server's total, not against
     * this size.
     */
    private static final int PAGE_SIZE = 10;

    private List<T> mList = new ArrayList<>();
    /**
     * Last page loaded successfully, 0 before any load. It is set only in onNext, so after a
     * failed next-page load, loadDataNext asks for the same page again.
     */
    private int mPage;
    private boolean mLoading;
    private boolean mHasMore = true;

    public List<T> getList() {
        return mList;
    }

    public void loadDataFirst() {
        load(1);
    }

    public void loadDataNext() {
        load(mPage + 1);
    }

    private void load(final int page) {
        mLoading = true;
        getPage(page, PAGE_SIZE)
                .subscribe(new Subscriber<PageModel<T>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading = false;
                        MessageUtils.showShortToast(Arad.app, e.getMessage());
                    }

                    @Override
                    public void onNext(PageModel<T> pageModel) {
                        mLoading = false;
                        mPage = page;
                        if (page == 1) {
                            // A fresh first page drops the rows of any earlier load, so reloading
                            // from page 1 does not duplicate rows.
                            mList.clear();
                        }
                        mList.addAll(pageModel.getDataList());
                        // With a total of 25, the list holds 10, 20 and then 25 rows after pages
                        // 1, 2 and 3, so hasMore goes true, true, false.
                        mHasMore = mList.size() < pageModel.getTotal();
                        loadDataComplete(mList);
                    }
                });
    }

    protected abstract Observable<PageModel<T>> getPage(int page, int pageSize);

    protected abstract void loadDataComplete(List<T> list);

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public boolean hasMore() {
        return mHasMore;
    }
}
