/*
 * Carries a list of notices, each a type string with its content. The list starts empty, so
 * reading it needs no null check.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class EntertainNoticeModel extends BaseModel {

    private List<ItemsBean> items = new ArrayList<>();

    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        private String type;
        private String content;

        public String getType() { return type; }
        public String getContent() { return content; }
    }
}
