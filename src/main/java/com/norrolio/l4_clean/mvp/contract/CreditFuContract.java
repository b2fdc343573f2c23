package com.norrolio.l4_clean.mvp.contract;

import com.norrolio.l4_clean.model.bean.CreditFu;

import java.util.List;

/**
 * 信用--负面记录
 */
public interface CreditFuContract {

    interface View {
        /**
         * All records loaded so far, the presenter's own list.
         */
        void loadDataComplete(List<CreditFu> beans);
    }
}
