/*
 * Holds the content for a share action: title, desc, a pic string and linkurl. All are strings as
 * the server sends them, with no defaults, so any missing field is null.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 分享内容
 */
public class Share {

    private String title;
    private String desc;
    private String pic;
    private String linkurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
