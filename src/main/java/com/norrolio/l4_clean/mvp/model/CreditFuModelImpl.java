/*
 * Fetches one page of CreditFu records for the paging presenter. The page and pageSize go to the
 * API as decimal strings, and the response is composed through RxHelper.handleResult into a page
 * model.
 */
package com.norrolio.l4_clean.mvp.model;

import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.PageModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.CreditFu;

import rx.Observable;

/**
 * 信用--负面记录
 */
public class CreditFuModelImpl {

    public Observable<PageModel<CreditFu>> getPage(int page, int pageSize) {
        return APIFactory.getApiInstance()
                .userCreditFu(String.valueOf(page), String.valueOf(pageSize))
                .compose(RxHelper.<PageModel<CreditFu>>handleResult());
    }
}
