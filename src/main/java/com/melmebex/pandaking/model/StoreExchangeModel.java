/*
 * Holds the exchanges of a store offer one level down: the model holds a ListPageBean, which holds
 * pageNum and entries giving each exchanger's nickname, avatar, count and time.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the exchanges of a store offer. A new model holds an empty page 0.
 */
public class StoreExchangeModel extends BaseModel {

    private ListPageBean listPage = new ListPageBean();

    public ListPageBean getListPage() { return listPage; }

    public static class ListPageBean {
        private int pageNum;
        private List<ItemsBean> items = new ArrayList<>();

        public int getPageNum() { return pageNum; }
        public List<ItemsBean> getItems() { return items; }

        /**
         * One exchange: who made it (nickname, avatar), its count and when it happened
         * (createTime).
         */
        public static class ItemsBean {
            private String nickname;
            private String avatar;
            private int count;
            private long createTime;

            public String getNickname() { return nickname; }
            public String getAvatar() { return avatar; }
            public int getCount() { return count; }
            public long getCreateTime() { return createTime; }
        }
    }
}
