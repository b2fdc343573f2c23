/*
 * Holds version data keyed by platform, with only the android entry mapped. Gson ignores any other
 * keys in the JSON.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 版本信息
 */
public class Version {

    /**
     * Null when the response has no android object, so check it before reading version or linkurl.
     */
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    /**
     * Version, description and link, all kept as strings.
     */
    public static class AndroidBean {

        private String version;
        private String desc;
        private String linkurl;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }
}
