// Stand-in for the maker's l2_shareutil library: the platform ids used for sharing.
package com.norrolio.l2_shareutil;

public class ShareConfig {
    private String qqId;
    private String wxId;
    private String wxSecret;
    private boolean debug;

    public static ShareConfig instance() {
        return new ShareConfig();
    }

    public ShareConfig qqId(String qqId) {
        this.qqId = qqId;
        return this;
    }

    public ShareConfig wxId(String wxId) {
        this.wxId = wxId;
        return this;
    }

    public ShareConfig wxSecret(String wxSecret) {
        this.wxSecret = wxSecret;
        return this;
    }

    public ShareConfig debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public String getQqId() {
        return qqId;
    }

    public String getWxId() {
        return wxId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public boolean isDebug() {
        return debug;
    }
}
