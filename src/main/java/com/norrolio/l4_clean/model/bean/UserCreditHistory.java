/*
 * Holds one credit history entry as four strings: describe, create_time, type and score.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 信用积分记录
 */
public class UserCreditHistory {

    private String describe;
    private String create_time;
    /**
     * A raw type code from the server. Nothing here checks its values, so callers must handle
     * unknown ones.
     */
    private String type;
    private String score;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
