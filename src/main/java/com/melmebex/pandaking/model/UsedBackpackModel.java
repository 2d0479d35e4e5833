/*
 * Holds one page of the backpack usage history: public paging counters and flags plus a private
 * list of ItemsBean. getItems returns the field unchanged, so it is null until setItems runs. Each
 * ItemsBean is a flat set of public fields, where createTime is a long while doneTime is a String.
 */
package com.melmebex.pandaking.model;

import java.util.List;

/**
 * 我的背包--使用历史
 */
public class UsedBackpackModel extends BaseModel{

    private List<ItemsBean> items;
    public int pageCount;
    public int pageItemsCount;
    public int pageNum;
    public boolean hasNextPage;
    public boolean hasPreviousPage;
    public int totalItemsCount;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        public String sourceId;
        public String commodityName;
        public long createTime;
        public String commodityPic;
        public String commodityId;
        public String doneTime;
        public String sourceType;
        public int commodityTotalValue;
        public String address;
        public String cellphone;
        public String qq;
        public int amount;
        public String exchangeCategory;
        public String gameServerName;
        public String id;
        public String memberId;
        public String remark;
        public String state;
    }
}
