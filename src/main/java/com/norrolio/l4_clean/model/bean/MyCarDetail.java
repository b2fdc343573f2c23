/*
 * Holds one record about a single bike use as fourteen string fields, each exposed only through a
 * getter and setter pair with no checks or derived values. Unlock and lock data come in parallel
 * groups of time, address, latitude and longitude, and the totals are stored as given rather than
 * worked out from those times.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 我的单车详情
 */
public class MyCarDetail {

    /**
     * Both imei and no are kept side by side; nothing here ties one to the other.
     */
    private String imei;
    private String no;
    private String user_id;
    private String truename;
    /**
     * Stored as a string here, whereas UserTrip keeps the same-named value as an int, so a value
     * copied between the two needs converting.
     */
    private String unlock_time;
    private String unlock_addre;
    /**
     * Coordinates are strings, so a caller placing them on a map must parse them and handle null
     * or non-numeric text itself.
     */
    private String unlock_lat;
    private String unlock_lng;
    private String locked_time;
    private String locked_addre;
    private String locked_lat;
    private String locked_lng;
    /**
     * total_time and amount are only carried, never computed, so they can disagree with the unlock
     * and lock times without anything noticing.
     */
    private String total_time;
    private String amount;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getUnlock_time() {
        return unlock_time;
    }

    public void setUnlock_time(String unlock_time) {
        this.unlock_time = unlock_time;
    }

    public String getUnlock_addre() {
        return unlock_addre;
    }

    public void setUnlock_addre(String unlock_addre) {
        this.unlock_addre = unlock_addre;
    }

    public String getUnlock_lat() {
        return unlock_lat;
    }

    public void setUnlock_lat(String unlock_lat) {
        this.unlock_lat = unlock_lat;
    }

    public String getUnlock_lng() {
        return unlock_lng;
    }

    public void setUnlock_lng(String unlock_lng) {
        this.unlock_lng = unlock_lng;
    }

    public String getLocked_time() {
        return locked_time;
    }

    public void setLocked_time(String locked_time) {
        this.locked_time = locked_time;
    }

    public String getLocked_addre() {
        return locked_addre;
    }

    public void setLocked_addre(String locked_addre) {
        this.locked_addre = locked_addre;
    }

    public String getLocked_lat() {
        return locked_lat;
    }

    public void setLocked_lat(String locked_lat) {
        this.locked_lat = locked_lat;
    }

    public String getLocked_lng() {
        return locked_lng;
    }

    public void setLocked_lng(String locked_lng) {
        this.locked_lng = locked_lng;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
