// Stand-in for the maker's l2_pay library: the answer of a payment.
package com.norrolio.l2_pay;

public interface PayResultCallBack {
    void onSuccess(PayType type);

    void onDealing(PayType type);

    void onError(PayType type, int errorCode);

    void onCancel(PayType type);
}
