/*
 * Holds one discount entry: id, title, amount, number_id and end_time, all strings as the server
 * sends them.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 优惠券
 */
public class UserDiscount {

    private String id;
    private String title;
    /**
     * A string, so parse it before any arithmetic.
     */
    private String amount;
    private String number_id;
    /**
     * The end time is text. Compare it only after parsing, since the server sets its format.
     */
    private String end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNumber_id() {
        return number_id;
    }

    public void setNumber_id(String number_id) {
        this.number_id = number_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
