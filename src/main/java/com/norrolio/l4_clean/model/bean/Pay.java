/*
 * Holds the payment parameters returned by the server. Each field is a string filled by its JSON
 * key, and any group the chosen method does not use stays null.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 支付信息（支付宝 signUrl，微信其余字段）
 */
public class Pay {

    private String signUrl;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packagestr, so Gson reads it only from a key with that exact name.
     */
    private String packagestr;
    private String noncestr;
    /**
     * Kept as a string rather than a number and passed on as sent.
     */
    private String timestamp;
    /**
     * Passed on with the other parameters unchanged; nothing here computes or checks it.
     */
    private String sign;

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackagestr() {
        return packagestr;
    }

    public void setPackagestr(String packagestr) {
        this.packagestr = packagestr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        // Prints all eight fields, sign included, in declaration order; a null field shows as
        // 'null'.
        return "Pay{" +
                "signUrl='" + signUrl + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", packagestr='" + packagestr + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
