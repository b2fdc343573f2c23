/*
 * Holds one bike's position as decimal latitude and longitude plus its imei, filled from JSON by
 * field name, with no logic of its own.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 自行车（附近车辆、我的车辆）
 */
public class Bike {

    private double latitude;
    private double longitude;
    private String imei;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
