/*
 * Holds one question category as an id and class_name pair, both strings, used as plain data with
 * no logic.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 其他问题分类
 */
public class OtherQuestion {

    private String id;
    private String class_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
