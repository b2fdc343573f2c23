/*
 * Holds a title and content pair for one question entry, both strings filled from JSON by field
 * name.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 其他问题内容
 */
public class OtherQuestionContent {

    private String title;
    private String content;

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
}
