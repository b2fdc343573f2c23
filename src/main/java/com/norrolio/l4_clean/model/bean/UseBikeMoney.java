/*
 * Carries a single field, price, as a string in the server's format.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 当前行程费用
 */
public class UseBikeMoney {

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
