/*
 * Holds a reservation id and its etime as a long, unlike UserReserve, which keeps etime as a
 * string.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 预约车辆
 */
public class ReserveBike {

    private String id;
    private long etime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getEtime() {
        return etime;
    }

    public void setEtime(long etime) {
        this.etime = etime;
    }
}
