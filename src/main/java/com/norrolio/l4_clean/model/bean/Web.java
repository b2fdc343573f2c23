/*
 * Holds the titled web links the server returns, each under its own key as a Page with a title and
 * a linkurl. With default Gson settings each field is matched by its exact name, so renaming one
 * breaks its lookup, and any key the server omits leaves that Page null.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 网页链接（协议、说明等），每项为 title 和 linkurl
 */
public class Web {

    /**
     * Thirteen Page slots, one per JSON key, and each may be null.
     */
    private Page yhxy;
    private Page hzsj;
    private Page czsm;
    private Page czxy;
    private Page fwtk;
    private Page gywm;
    private Page yjsm;
    private Page tksm;
    /**
     * Underscored names such as yhq_sysm and xy_gzjx must match their keys letter for letter.
     */
    private Page yhq_sysm;
    private Page xy_gzjx;
    private Page zbdc;
    private Page sysm;
    private Page sybz;

    /**
     * Getters return the Page as stored, with no fallback for null.
     */
    public Page getYhxy() {
        return yhxy;
    }

    public void setYhxy(Page yhxy) {
        this.yhxy = yhxy;
    }

    public Page getHzsj() {
        return hzsj;
    }

    public void setHzsj(Page hzsj) {
        this.hzsj = hzsj;
    }

    public Page getCzsm() {
        return czsm;
    }

    public void setCzsm(Page czsm) {
        this.czsm = czsm;
    }

    public Page getCzxy() {
        return czxy;
    }

    public void setCzxy(Page czxy) {
        this.czxy = czxy;
    }

    public Page getFwtk() {
        return fwtk;
    }

    public void setFwtk(Page fwtk) {
        this.fwtk = fwtk;
    }

    public Page getGywm() {
        return gywm;
    }

    public void setGywm(Page gywm) {
        this.gywm = gywm;
    }

    public Page getYjsm() {
        return yjsm;
    }

    public void setYjsm(Page yjsm) {
        this.yjsm = yjsm;
    }

    public Page getTksm() {
        return tksm;
    }

    public void setTksm(Page tksm) {
        this.tksm = tksm;
    }

    public Page getYhq_sysm() {
        return yhq_sysm;
    }

    public void setYhq_sysm(Page yhq_sysm) {
        this.yhq_sysm = yhq_sysm;
    }

    public Page getXy_gzjx() {
        return xy_gzjx;
    }

    public void setXy_gzjx(Page xy_gzjx) {
        this.xy_gzjx = xy_gzjx;
    }

    public Page getZbdc() {
        return zbdc;
    }

    public void setZbdc(Page zbdc) {
        this.zbdc = zbdc;
    }

    public Page getSysm() {
        return sysm;
    }

    public void setSysm(Page sysm) {
        this.sysm = sysm;
    }

    public Page getSybz() {
        return sybz;
    }

    public void setSybz(Page sybz) {
        this.sybz = sybz;
    }

    /**
     * A title and linkurl pair used by every slot. The linkurl is a raw string that is neither
     * checked nor parsed.
     */
    public static class Page {

        private String title;
        /**
         * Null when the entry has no link key.
         */
        private String linkurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }
}
