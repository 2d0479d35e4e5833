/*
 * Models one forum post in detail: every field of WildAreaListModel.ItemsBean plus a view count, a
 * status and the members who upvoted it. Only the upvoter entries are Parcelable; the detail model
 * itself is not, so its upvoter list can travel in a Parcel while the whole detail cannot.
 */
package com.melmebex.pandaking.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A forum post with its view count, status and upvotes. WildAreaDetailModel.PicturesBean is
 * WildAreaListModel.ItemsBean.PicturesBean.
 */
public class WildAreaDetailModel extends WildAreaListModel.ItemsBean {

    private int postView;
    private int postStatus;
    /**
     * Starts empty, so a post with no upvotes returns an empty list rather than null.
     */
    private List<UpvotesBean> upvotes = new ArrayList<>();

    public int getPostView() { return postView; }
    public int getPostStatus() { return postStatus; }
    public List<UpvotesBean> getUpvotes() { return upvotes; }

    /**
     * A member who upvoted the post; Parcelable as the praise list travels in an Intent.
     */
    public static class UpvotesBean implements Parcelable {
        private String userId;
        private String userName;
        private String userHead;
        private String gender;
        private int age;
        private int level;

        public String getUserId() { return userId; }
        public String getUserName() { return userName; }
        public String getUserHead() { return userHead; }
        public String getGender() { return gender; }
        public int getAge() { return age; }
        public int getLevel() { return level; }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument one.
         */
        public UpvotesBean() {
        }

        /**
         * Reads the six fields in writeToParcel's order: four strings, then age and level as ints;
         * swapping any two would misassign every later value.
         */
        protected UpvotesBean(Parcel in) {
            userId = in.readString();
            userName = in.readString();
            userHead = in.readString();
            gender = in.readString();
            age = in.readInt();
            level = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(userName);
            dest.writeString(userHead);
            dest.writeString(gender);
            dest.writeInt(age);
            dest.writeInt(level);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The public static CREATOR field Android looks up to rebuild upvoters, singly or in
         * lists, from a Parcel.
         */
        public static final Creator<UpvotesBean> CREATOR = new Creator<UpvotesBean>() {
            @Override
            public UpvotesBean createFromParcel(Parcel in) {
                return new UpvotesBean(in);
            }

            @Override
            public UpvotesBean[] newArray(int size) {
                return new UpvotesBean[size];
            }
        };
    }
}
