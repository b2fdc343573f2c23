/*
 * Holds one trip record as plain fields with getters and setters and no logic. Unlock and lock
 * details form matching groups of time, address, latitude and longitude, with the two times typed
 * as int while every other field is a string.
 */
package com.norrolio.l4_clean.model.bean;

public class UserTrip {

    /**
     * deviceno and imei are separate fields with separate accessors; nothing keeps them
     * consistent.
     */
    private String deviceno;
    private String imei;
    private String id;
    private String user_id;
    /**
     * An int defaults to 0 when never set, so a zero time cannot be told apart from a missing one.
     */
    private int unlock_time;
    private String unlock_addre;
    /**
     * Coordinates stay text, so map code must parse them and cope with null.
     */
    private String unlock_lat;
    private String unlock_lng;
    /**
     * Same int typing as unlock_time, while UserUse stores its lock time as a string, so copying
     * between these beans needs a conversion.
     */
    private int locked_time;
    private String locked_addre;
    private String locked_lat;
    private String locked_lng;
    /**
     * status and total are free strings; no allowed values are enforced here.
     */
    private String status;
    private String total;

    public String getDeviceno() {
        return deviceno;
    }

    public void setDeviceno(String deviceno) {
        this.deviceno = deviceno;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getUnlock_time() {
        return unlock_time;
    }

    public void setUnlock_time(int unlock_time) {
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

    public int getLocked_time() {
        return locked_time;
    }

    public void setLocked_time(int locked_time) {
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
