package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class GuessMessageModel extends BaseModel {

    private int pageNum;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public List<ItemsBean> getItems() { return items; }

    /**
     * A guess message (id, msg, msgTime, read as in IndianaMessageModel) with the guess it is about.
     */
    public static class ItemsBean extends IndianaMessageModel.ItemsEntity {
        private String sourceId;
        private String sourceType;

        public String getSourceId() { return sourceId; }
        public String getSourceType() { return sourceType; }
    }
}
