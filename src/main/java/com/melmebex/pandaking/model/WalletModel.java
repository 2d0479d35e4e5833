/*
 * Holds one page of wallet records as a list of days, each with its list of changes giving a fee
 * delta, a reason and a source.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of gold or bamboo records, grouped by day.
 */
public class WalletModel extends BaseModel {

    /**
     * Public and without a getter, unlike items; callers read the field directly.
     */
    public int pageNum;
    private List<ItemsBean> items = new ArrayList<>();

    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        public long day;
        public List<DetailBean> detail = new ArrayList<>();

        public List<DetailBean> getDetail() { return detail; }

        public static class DetailBean {
            public int deltaFee;
            public String reason;
            public String source;
        }
    }
}
