package com.norrolio.l4_clean.model.bean;

/**
 * 我认领的车辆
 */
public class MyClaimList {

    /**
     * Holds one claimed bike's no, tuoguan, verified and imei strings from the server, plus a flag
     * for list selection.
     */
    private String no;
    private String tuoguan;
    private String verified;
    private String imei;
    /**
     * Transient, so Gson neither reads nor writes it; it starts false on each parsed item and
     * exists only in memory.
     */
    private transient boolean selected;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTuoguan() {
        return tuoguan;
    }

    public void setTuoguan(String tuoguan) {
        this.tuoguan = tuoguan;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
