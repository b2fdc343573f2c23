/*
 * Carries two configuration values, unlock_expire and car_amount, as raw strings. Callers parse
 * them, and either is null when the server omits it.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 配置信息
 */
public class ConfigInfo {

    private String unlock_expire;
    private String car_amount;

    public String getUnlock_expire() {
        return unlock_expire;
    }

    public void setUnlock_expire(String unlock_expire) {
        this.unlock_expire = unlock_expire;
    }

    public String getCar_amount() {
        return car_amount;
    }

    public void setCar_amount(String car_amount) {
        this.car_amount = car_amount;
    }
}
