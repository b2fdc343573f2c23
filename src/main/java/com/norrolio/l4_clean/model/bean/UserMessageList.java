/*
 * Wraps the list of messages from one response.
 */
package com.norrolio.l4_clean.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户消息列表（分页），getDataList() 不返回 null
 */
public class UserMessageList {

    private List<UserMessage> dataList;

    public List<UserMessage> getDataList() {
        // The new empty list is stored, so later additions made through the returned list are
        // kept.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public void setDataList(List<UserMessage> dataList) {
        this.dataList = dataList;
    }
}
