/*
 * Holds one usage record: device identifiers, the unlock and lock details, status, totals and two
 * push-related strings, all set and read through plain accessors. The only behaviour is toString,
 * which joins the fields into one line. Unlock time is an int while lock time is a string, so the
 * two cannot be compared without converting one.
 */
package com.norrolio.l4_clean.model.bean;

public class UserUse {

    private String deviceno;

    /**
     * id and user_id are strings, so comparisons must use equals rather than numeric order.
     */
    private String id;
    private String user_id;
    private String imei;
    /**
     * Defaults to 0 when never set; unlike locked_time it is numeric, matching UserTrip but not
     * MyCarDetail.
     */
    private int unlock_time;
    private String unlock_addre;
    private String unlock_lat;
    private String unlock_lng;
    /**
     * Kept as text, so any arithmetic with unlock_time, such as a duration, first needs parsing
     * and must handle null.
     */
    private String locked_time;
    private String locked_addre;
    private String locked_lat;
    private String locked_lng;
    /**
     * status is free text; no set of allowed values is checked.
     */
    private String status;
    /**
     * total_time and amount are stored as received; nothing here derives them from the two times.
     */
    private String total_time;
    private String amount;
    /**
     * push_sendno and push_ecode have accessors only; no code here reads or interprets them.
     */
    private String push_sendno;
    private String push_ecode;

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
    public String getDeviceno() {
        return deviceno;
    }

    public void setDeviceno(String deviceno) {
        this.deviceno = deviceno;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getPush_sendno() {
        return push_sendno;
    }

    public void setPush_sendno(String push_sendno) {
        this.push_sendno = push_sendno;
    }

    public String getPush_ecode() {
        return push_ecode;
    }

    public void setPush_ecode(String push_ecode) {
        this.push_ecode = push_ecode;
    }

    @Override
    public String toString() {
        // Quotes every string field and prints unlock_time bare; deviceno is not part of the
        // output, so two records that differ only there print the same.
        return "UserUse{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", imei='" + imei + '\'' +
                ", unlock_time=" + unlock_time +
                ", unlock_addre='" + unlock_addre + '\'' +
                ", unlock_lat='" + unlock_lat + '\'' +
                ", unlock_lng='" + unlock_lng + '\'' +
                ", locked_time='" + locked_time + '\'' +
                ", locked_addre='" + locked_addre + '\'' +
                ", locked_lat='" + locked_lat + '\'' +
                ", locked_lng='" + locked_lng + '\'' +
                ", status='" + status + '\'' +
                ", total_time='" + total_time + '\'' +
                ", amount='" + amount + '\'' +
                ", push_sendno='" + push_sendno + '\'' +
                ", push_ecode='" + push_ecode + '\'' +
                '}';
    }
}
