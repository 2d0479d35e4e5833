/*
 * Holds one page of the fan and friend list. Each ItemsBean wraps a FriendInfoBean with two
 * relation flags. Of these values, only the page number and the followed flag have setters, so
 * they are the ones a caller can change on a model it already holds. FriendInfoBean is shared, so
 * a field added to or removed from it changes every model that uses it.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class FansFriendModel extends BaseModel {

    private int pageNum;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    /**
     * The only writable field of the page itself. The items list has no setter, but getItems
     * returns the field itself, so callers change its entries in place.
     */
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        private FriendInfoBean friendInfo;
        private boolean fans;
        private boolean followed;

        public FriendInfoBean getFriendInfo() { return friendInfo; }
        public boolean isFans() { return fans; }
        public boolean isFollowed() { return followed; }
        /**
         * Changes only this local flag; nothing in this class passes the change on.
         */
        public void setFollowed(boolean followed) { this.followed = followed; }
    }

    /**
     * A member as the friend lists show it; also the member of ContactInfoModel and the base of
     * MyInfoModel.MemberBean and OtherInfoModel.MemberBean.
     */
    public static class FriendInfoBean {
        private String id;
        private String nickname;
        private String avatar;
        private String gender;
        /**
         * Primitive, so an absent age reads as 0, not null.
         */
        private int age;
        private String signature;
        private int level;
        private String qq;
        private String weChat;
        /**
         * Both flags default to false when not set.
         */
        private boolean activateGameUser;
        private boolean bindGameUser;

        public String getId() { return id; }
        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public String getGender() { return gender; }
        public int getAge() { return age; }
        public String getSignature() { return signature; }
        public int getLevel() { return level; }
        public String getQq() { return qq; }
        public String getWeChat() { return weChat; }
        public boolean isActivateGameUser() { return activateGameUser; }
        public boolean isBindGameUser() { return bindGameUser; }
    }
}
