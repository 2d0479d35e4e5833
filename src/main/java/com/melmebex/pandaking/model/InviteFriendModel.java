/*
 * The page number has a setter, while totalCount and consumptionDrawCount are read only and
 * default to 0. Each record pairs a change in deltaFee with its log time and two descriptive
 * strings.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the invite profit records, with the totals shown above them.
 */
public class InviteFriendModel extends BaseModel {

    private int pageNum;
    private int totalCount;
    private int consumptionDrawCount;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public int getTotalCount() { return totalCount; }
    public int getConsumptionDrawCount() { return consumptionDrawCount; }
    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        /**
         * A signed int, so it can also hold a negative change.
         */
        private int deltaFee;
        /**
         * Held as a long, unlike the int amounts; it is not formatted here.
         */
        private long logTime;
        private String reason;
        private String source;

        public int getDeltaFee() { return deltaFee; }
        public long getLogTime() { return logTime; }
        public String getReason() { return reason; }
        public String getSource() { return source; }
    }
}
