/*
 * Holds three lol hero statistics, each a SelectBean. A SelectBean is a list of items, and each
 * item pairs an int op with a float percent and an int count.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's lol hero statistics. KingHeroSelectModel and Dota2HeroSelectModel use the same SelectBean.
 */
public class HeroSelectModel extends BaseModel {

    private SelectBean goldPrice;
    private SelectBean far;
    private SelectBean nickLength;

    public SelectBean getGoldPrice() { return goldPrice; }
    public SelectBean getFar() { return far; }
    public SelectBean getNickLength() { return nickLength; }

    public static class SelectBean {
        private List<ItemListBean> itemList = new ArrayList<>();

        public List<ItemListBean> getItemList() { return itemList; }

        /**
         * The subclasses in KingHeroSelectModel and Dota2HeroSelectModel add nothing, so a field
         * added here shows up in all three models.
         */
        public static class ItemListBean {
            private int op;
            private float percent;
            private int count;

            public int getOp() { return op; }
            public float getPercent() { return percent; }
            public int getCount() { return count; }
        }
    }
}
