package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageModel extends BaseModel {

    private int pageNum;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public List<ItemsBean> getItems() { return items; }

    /**
     * A system message (id, msg, msgTime, read as in IndianaMessageModel) with the entity it acts on.
     */
    public static class ItemsBean extends IndianaMessageModel.ItemsEntity {
        private String actionEntityId;

        public String getActionEntityId() { return actionEntityId; }
    }
}
