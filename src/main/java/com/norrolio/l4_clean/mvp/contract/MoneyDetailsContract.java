package com.norrolio.l4_clean.mvp.contract;

import com.norrolio.l4_clean.model.bean.MoneyDetails;

import java.util.List;

/**
 * 钱包明细
 */
public interface MoneyDetailsContract {

    interface View {
        /**
         * All rows loaded so far, the presenter's own list.
         */
        void loadDataComplete(List<MoneyDetails> beans);
    }
}
