package com.norrolio.l4_clean.mvp.presenter;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.model.PageModel;
import com.norrolio.l4_clean.model.bean.CreditFu;
import com.norrolio.l4_clean.mvp.contract.CreditFuContract;
import com.norrolio.l4_clean.mvp.model.CreditFuModelImpl;
import com.norrolio.l4_clean.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 信用--负面记录: loads the records page by page into one list.
 */
public class CreditFuPresentImpl extends BasePresenter<CreditFuContract.View, CreditFuModelImpl>
        implements ILoadMoreAdapter {

    private static final int PAGE_SIZE = 10;

    private List<CreditFu> mList = new ArrayList<>();
    private int mPage;
    private boolean mLoading;
    private boolean mHasMore = true;

    public List<CreditFu> getList() {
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
        mModel.getPage(page, PAGE_SIZE)
                .subscribe(new Subscriber<PageModel<CreditFu>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading = false;
                        MessageUtils.showShortToast(Arad.app, e.getMessage());
                    }

                    @Override
                    public void onNext(PageModel<CreditFu> pageModel) {
                        mLoading = false;
                        mPage = page;
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(pageModel.getDataList());
                        mHasMore = mList.size() < pageModel.getTotal();
                        mView.loadDataComplete(mList);
                    }
                });
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public boolean hasMore() {
        return mHasMore;
    }
}
