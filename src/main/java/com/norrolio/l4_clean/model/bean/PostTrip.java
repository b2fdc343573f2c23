/*
 * Holds only the id the server returns after a trip is submitted.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 提交行程结果
 */
public class PostTrip {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
