package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of PUBG combat history; the paging of YueZhanHistoryListModel with PubgYueZhanHistoryModel
 * items.
 */
public class PubgYueZhanHistoryListModel {

    private int pageNum;
    private boolean hasNextPage;
    private List<PubgYueZhanHistoryModel> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public boolean getHasNextPage() { return hasNextPage; }
    public List<PubgYueZhanHistoryModel> getItems() { return items; }
}
