/*
 * Holds one page of forum posts: pageNum, which has a setter, and the posts. Each post carries a
 * title, content, the author's name and avatar, an update time, the int fields level, admin, me,
 * good, postGood, postReply and postTop, and its pictures, each a single picture route.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class WildAreaListModel extends BaseModel {

    private int pageNum;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    /**
     * Lets a caller overwrite pageNum on a page it holds.
     */
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public List<ItemsBean> getItems() { return items; }

    /**
     * A forum post as lists show it. WildAreaDetailModel and ReplyListModel.ItemsBean (a reply
     * floor) extend it. good and admin and me are 1 for yes; the fields are package-private so
     * ReplyListModel.ItemsBean can parcel them.
     */
    public static class ItemsBean {
        String postId;
        String postTitle;
        String postContent;
        String postUserName;
        String postUserHead;
        long postUpdateTime;
        int level;
        int admin;
        int me;
        int good;
        int postGood;
        int postReply;
        int postTop;
        /**
         * Starts empty, so a post without pictures returns an empty list rather than null.
         */
        List<PicturesBean> pictures = new ArrayList<>();

        public String getPostId() { return postId; }
        public String getPostTitle() { return postTitle; }
        public String getPostContent() { return postContent; }
        public String getPostUserName() { return postUserName; }
        public String getPostUserHead() { return postUserHead; }
        public long getPostUpdateTime() { return postUpdateTime; }
        public int getLevel() { return level; }
        public int getAdmin() { return admin; }
        public int getMe() { return me; }
        public int getGood() { return good; }
        /**
         * setGood and setPostGood are the only setters, so good and postGood are the fields a
         * caller changes on a loaded post.
         */
        public void setGood(int good) { this.good = good; }
        public int getPostGood() { return postGood; }
        public void setPostGood(int postGood) { this.postGood = postGood; }
        public int getPostReply() { return postReply; }
        public int getPostTop() { return postTop; }
        public List<PicturesBean> getPictures() { return pictures; }

        /**
         * Holds only the picture's route string.
         */
        public static class PicturesBean {
            private String pictureRoute;

            public String getPictureRoute() { return pictureRoute; }
        }
    }
}
