/*
 * Describes one payment option by its payment key, icon and display name, all strings.
 * PayDepositSet holds a list of these.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 支付方式
 */
public class PayWay {

    private String payment;
    private String icon;
    private String name;

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
