/*
 * Besides the page number, it holds the draw's total joinCount and startTime. Each ItemsBean is
 * one member with the number of portions they hold and a createTime. The items list starts empty.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the members who joined a treasure draw.
 */
public class InvolveModel extends BaseModel {

    private int pageNum;
    private int joinCount;
    /**
     * Held as a long and not converted here.
     */
    private long startTime;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public int getJoinCount() { return joinCount; }
    public long getStartTime() { return startTime; }
    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        private String id;
        private String nickname;
        private String avatar;
        /**
         * Primitive int, so an entry without a value reads as 0 rather than null.
         */
        private int portions;
        private long createTime;

        public String getId() { return id; }
        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public int getPortions() { return portions; }
        public long getCreateTime() { return createTime; }
    }
}
