/*
 * Holds a dateline string and a last_month_score string. Both are kept raw, so any date or number
 * parsing is up to the caller.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 上月信用积分
 */
public class UserCredit {

    private String dateline;
    private String last_month_score;

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getLast_month_score() {
        return last_month_score;
    }

    public void setLast_month_score(String last_month_score) {
        this.last_month_score = last_month_score;
    }
}
