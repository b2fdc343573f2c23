/*
 * Plugs the CreditFu request and screen into PagePresenter, which owns the page number, the
 * loading flags and the accumulated list. This class only forwards each page request to its model
 * and each finished list to its view.
 */
package com.norrolio.l4_clean.mvp.presenter;

import com.norrolio.l4_clean.model.PageModel;
import com.norrolio.l4_clean.model.bean.CreditFu;
import com.norrolio.l4_clean.mvp.contract.CreditFuContract;
import com.norrolio.l4_clean.mvp.model.CreditFuModelImpl;

import java.util.List;

import rx.Observable;

/**
 * 信用--负面记录
 */
public class CreditFuPresentImpl extends PagePresenter<CreditFu, CreditFuContract.View, CreditFuModelImpl> {

    @Override
    protected Observable<PageModel<CreditFu>> getPage(int page, int pageSize) {
        return mModel.getPage(page, pageSize);
    }

    @Override
    protected void loadDataComplete(List<CreditFu> list) {
        mView.loadDataComplete(list);
    }
}
