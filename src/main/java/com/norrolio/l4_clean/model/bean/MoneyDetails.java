/*
 * Holds one wallet entry: id, amount, type, description and creation time, all kept as strings.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 钱包明细
 */
public class MoneyDetails {

    private String id;
    /**
     * A string, so any sign or decimal format comes from the server; parse it before doing
     * arithmetic.
     */
    private String amount;
    /**
     * A raw type code whose values are set by the server and not checked here.
     */
    private String type;
    private String describe;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
