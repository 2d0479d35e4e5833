package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class ContactMessageModel extends BaseModel {

    private int pageNum;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public List<ItemsBean> getItems() { return items; }

    /**
     * A social message (id, msg, msgTime, read as in IndianaMessageModel) with the member it
     * comes from.
     */
    public static class ItemsBean extends IndianaMessageModel.ItemsEntity {
        private String actionType;
        private FansFriendModel.FriendInfoBean sourceMember;

        public String getActionType() { return actionType; }
        public FansFriendModel.FriendInfoBean getSourceMember() { return sourceMember; }
    }
}
