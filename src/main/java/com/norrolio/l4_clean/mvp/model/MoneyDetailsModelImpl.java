/*
 * Fetches one page of MoneyDetails rows for MoneyDetailsPresentImpl. The page and pageSize are
 * sent as decimal strings, e.g. page 2 of 10 as "2" and "10", and the response is composed through
 * RxHelper.handleResult.
 */
package com.norrolio.l4_clean.mvp.model;

import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.PageModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.MoneyDetails;

import rx.Observable;

/**
 * 钱包明细
 */
public class MoneyDetailsModelImpl {

    public Observable<PageModel<MoneyDetails>> getPage(int page, int pageSize) {
        return APIFactory.getApiInstance()
                .moneyDetail(String.valueOf(page), String.valueOf(pageSize))
                .compose(RxHelper.<PageModel<MoneyDetails>>handleResult());
    }
}
