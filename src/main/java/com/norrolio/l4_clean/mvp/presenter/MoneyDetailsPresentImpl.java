/*
 * Plugs the MoneyDetails request and screen into PagePresenter, which keeps the page number, the
 * loading flags and the growing list. This class only passes each page request to its model and
 * each finished list to its view.
 */
package com.norrolio.l4_clean.mvp.presenter;

import com.norrolio.l4_clean.model.PageModel;
import com.norrolio.l4_clean.model.bean.MoneyDetails;
import com.norrolio.l4_clean.mvp.contract.MoneyDetailsContract;
import com.norrolio.l4_clean.mvp.model.MoneyDetailsModelImpl;

import java.util.List;

import rx.Observable;

/**
 * 钱包明细
 */
public class MoneyDetailsPresentImpl extends PagePresenter<MoneyDetails, MoneyDetailsContract.View, MoneyDetailsModelImpl> {

    @Override
    protected Observable<PageModel<MoneyDetails>> getPage(int page, int pageSize) {
        return mModel.getPage(page, pageSize);
    }

    @Override
    protected void loadDataComplete(List<MoneyDetails> list) {
        mView.loadDataComplete(list);
    }
}
