/*
 * Lists the items in the member's own backpack; each entry has a commodity id, name, value and
 * picture, a creation time and an exchange category, held in public fields with no accessors.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class OwnBackpackModel extends BaseModel {

    private List<ItemsBean> items = new ArrayList<>();

    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        public String id;
        public String commodityName;
        public int commodityValue;
        public String pic;
        public long createTime;
        public String exchangeCategory;
    }
}
