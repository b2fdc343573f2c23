/*
 * Pairs a school's id with its name string, both filled from JSON by field name.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 学校
 */
public class School {

    private String id;
    private String school;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
