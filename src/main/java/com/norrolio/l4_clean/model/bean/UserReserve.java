/*
 * Holds the user's current reservation, with id, deviceno, position and etime all as strings, plus
 * a toString that lists all five fields.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 用户当前预约
 */
public class UserReserve {

    private String id;
    private String deviceno;
    /**
     * Latitude and longitude arrive as strings and may be null if absent, so parse them to double
     * before any numeric use.
     */
    private String lat;
    private String lng;
    /**
     * A string here but a long in ReserveBike, so the two cannot be swapped without parsing.
     */
    private String etime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceno() {
        return deviceno;
    }

    public void setDeviceno(String deviceno) {
        this.deviceno = deviceno;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    @Override
    public String toString() {
        return "UserReserve{" +
                "id='" + id + '\'' +
                ", deviceno='" + deviceno + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", etime='" + etime + '\'' +
                '}';
    }
}
