/*
 * Holds one saved address: id, title, address text and a lat/lng position, all strings, so the
 * coordinates must be parsed before numeric use.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 常用地址
 */
public class UsuallyAddress {

    private String id;
    private String title;
    private String address;
    /**
     * Null when the key is absent, and parsing a null value fails, so check it first.
     */
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
}
