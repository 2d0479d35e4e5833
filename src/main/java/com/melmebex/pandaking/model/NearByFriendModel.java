/*
 * Holds one page of nearby members. Each ItemsBean pairs a distance with a
 * FansFriendModel.ItemsBean, which supplies the friend info and the follow flags.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class NearByFriendModel extends BaseModel {

    private int pageNum;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        /**
         * An int here, unlike the double distance in ContactInfoModel.
         */
        private int distance;
        private FansFriendModel.ItemsBean friend;

        public int getDistance() { return distance; }
        public FansFriendModel.ItemsBean getFriend() { return friend; }
    }
}
