/*
 * Carries three running totals, each kept as a raw string with a plain getter and setter, so any
 * parsing, units or formatting belong to whoever reads them.
 */
package com.norrolio.l4_clean.model.bean;

/**
 *  用户行程信息
 */
public class MyBikeInfo {

    /**
     * Every field stays null until its setter runs.
     */
    private String total_juli;
    private String total_time;
    private String total_amount;

    public String getTotal_juli() {
        return total_juli;
    }

    public void setTotal_juli(String total_juli) {
        this.total_juli = total_juli;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
