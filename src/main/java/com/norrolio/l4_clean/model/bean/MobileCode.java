/*
 * Carries the single guid field the server returns with a code request.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 短信验证码
 */
public class MobileCode {

    private String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
