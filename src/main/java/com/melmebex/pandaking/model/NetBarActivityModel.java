/*
 * Lists activities, each a content text with start and end times held as longs. The list starts
 * empty rather than null.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class NetBarActivityModel extends BaseModel {

    private List<ItemsEntity> items = new ArrayList<>();

    public List<ItemsEntity> getItems() { return items; }

    public static class ItemsEntity {
        private String content;
        private long startTime;
        private long endTime;

        public String getContent() { return content; }
        public long getStartTime() { return startTime; }
        public long getEndTime() { return endTime; }
    }
}
