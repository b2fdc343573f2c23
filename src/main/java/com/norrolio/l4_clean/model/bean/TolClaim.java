/*
 * Carries two totals, totaltime and totalamount, as strings, so callers must parse them before any
 * arithmetic.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 认领车辆收益汇总
 */
public class TolClaim {

    private String totaltime;
    private String totalamount;

    public String getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }
}
