/*
 * Holds one credit record's description, score and creation time as strings exactly as the server
 * sends them, so any number or date parsing is left to callers.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 信用扣分记录
 */
public class CreditFu {

    private String describe;
    private String score;
    private String create_time;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
