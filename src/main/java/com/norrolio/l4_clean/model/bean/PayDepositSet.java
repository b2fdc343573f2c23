/*
 * Holds deposit payment settings: the amount and the description as strings, and the list of
 * PayWay options to offer.
 */
package com.norrolio.l4_clean.model.bean;

import java.util.List;

/**
 * 押金支付设置
 */
public class PayDepositSet {

    private String amount;
    private String deposit_desc;
    /**
     * Null when the server sends no list; entries keep the server's order.
     */
    private List<PayWay> payment_method;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDeposit_desc() {
        return deposit_desc;
    }

    public void setDeposit_desc(String deposit_desc) {
        this.deposit_desc = deposit_desc;
    }

    public List<PayWay> getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(List<PayWay> payment_method) {
        this.payment_method = payment_method;
    }
}
