package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class OtherIndianaRecordModel extends BaseModel {

    private int pageNum;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        private String id;

        public String getId() { return id; }
    }
}
