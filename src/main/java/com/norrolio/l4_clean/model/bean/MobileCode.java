package com.norrolio.l4_clean.model.bean;

/**
 * 短信验证码
 */
public class MobileCode {

    private String guid;
    private String code;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
