/*
 * Holds one help entry with id, title, content and a pic string, all filled by field name. Any
 * missing key leaves its field null.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 未登录帮助
 */
public class UserNotLoginHelp {

    private String id;
    private String title;
    private String content;
    /**
     * Only a string; nothing here loads or checks it.
     */
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
