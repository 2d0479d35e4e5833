/*
 * Holds one page of match history items together with paging metadata. Each value is kept exactly
 * as it was set, and none is derived from another. For example, pageCount is not recomputed from
 * totalItemsCount and pageItemsCount, and hasNextPage is not checked against pageNum. Unlike the
 * other list models here, this class does not extend BaseModel.
 */
package com.melmebex.pandaking.model;

import java.util.List;

/**
 * 约战历史model
 */
public class YueZhanHistoryListModel {

    private int pageNum;
    private int totalItemsCount;
    private int pageItemsCount;
    private boolean hasPreviousPage;
    private boolean hasNextPage;
    private int pageCount;
    private List<YueZhanHistroyModel> items;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setPageItemsCount(int pageItemsCount) {
        this.pageItemsCount = pageItemsCount;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setItems(List<YueZhanHistroyModel> items) {
        this.items = items;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public int getPageItemsCount() {
        return pageItemsCount;
    }

    public boolean getHasPreviousPage() {
        return hasPreviousPage;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Unlike the getters in the other list models, this one does not replace null, so it returns
     * null until setItems is called with a list; callers must check before they iterate.
     */
    public List<YueZhanHistroyModel> getItems() {
        return items;
    }
}
