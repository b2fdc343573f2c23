/*
 * Holds one page of results with the paging numbers the server sent. It has no logic, so page,
 * size and total are exactly what the JSON gave.
 */
package com.norrolio.l4_clean.model;

import java.util.List;

/**
 * One page of a paged list.
 */
public class PageModel<T> {

    private int page;
    private int pagesize;
    private int total;
    /**
     * Null when the response has no list.
     */
    private List<T> dataList;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
