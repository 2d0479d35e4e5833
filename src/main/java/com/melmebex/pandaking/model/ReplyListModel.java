/*
 * Models one page of reply floors: pageNum, hasNextPage and the floors. A floor reuses the post
 * fields of WildAreaListModel.ItemsBean and adds its own id, floor number, host flag, creation
 * time and replies. Floors and replies each copy themselves to and from a Parcel field by field,
 * so in each class the read constructor and writeToParcel must list the same fields in the same
 * order.
 */
package com.melmebex.pandaking.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the reply floors of a post.
 */
public class ReplyListModel extends BaseModel {

    private int pageNum;
    private boolean hasNextPage;
    /**
     * Starts empty, so a page with no floors returns an empty list rather than null.
     */
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public boolean isHasNextPage() { return hasNextPage; }
    public List<ItemsBean> getItems() { return items; }

    /**
     * A reply floor: the post fields of WildAreaListModel.ItemsBean plus its floor number and the
     * replies under it. Parcelable so a floor can be handed to the reply detail screen; the
     * pictures and replies are not parcelled (the screen gets them as separate extras).
     */
    public static class ItemsBean extends WildAreaListModel.ItemsBean implements Parcelable {
        /**
         * Separate from the inherited postId; both travel in the parcel.
         */
        private String id;
        private int floor;
        private int host;
        /**
         * Declared here, not in the parent, which has only postUpdateTime; this is the time the
         * parcel carries.
         */
        private long postCreateTime;
        private List<ReplysBean> replys = new ArrayList<>();

        public String getId() { return id; }
        public int getFloor() { return floor; }
        public int getHost() { return host; }
        public long getPostCreateTime() { return postCreateTime; }
        public List<ReplysBean> getReplys() { return replys; }
        /**
         * Stores the given list itself, so later changes to that list show through getReplys.
         */
        public void setReplys(List<ReplysBean> replys) { this.replys = replys; }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument one.
         */
        public ItemsBean() {
        }

        /**
         * Reads thirteen values in exactly writeToParcel's order: four own fields, then nine
         * inherited ones. Fields not read keep their initial values after unparcelling, so
         * postTitle is null and postUpdateTime, postReply and postTop are 0.
         */
        protected ItemsBean(Parcel in) {
            id = in.readString();
            floor = in.readInt();
            host = in.readInt();
            postCreateTime = in.readLong();
            // Inherited fields are assigned directly; this works because the parent declares them
            // package-private in the same package.
            postId = in.readString();
            postContent = in.readString();
            postUserName = in.readString();
            postUserHead = in.readString();
            level = in.readInt();
            admin = in.readInt();
            me = in.readInt();
            good = in.readInt();
            postGood = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(floor);
            dest.writeInt(host);
            dest.writeLong(postCreateTime);
            dest.writeString(postId);
            dest.writeString(postContent);
            dest.writeString(postUserName);
            dest.writeString(postUserHead);
            dest.writeInt(level);
            dest.writeInt(admin);
            dest.writeInt(me);
            dest.writeInt(good);
            dest.writeInt(postGood);
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written.
            return 0;
        }

        /**
         * Android requires a public static field named CREATOR to rebuild floors from a Parcel; it
         * delegates to the Parcel constructor.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                // Used when a Parcel holds an array of floors; the slots start null.
                return new ItemsBean[size];
            }
        };

        /**
         * A reply of the floor, usable wherever a ReplyBean is.
         */
        public static class ReplysBean extends ReplyBean implements Parcelable {

            /**
             * Kept explicit for the same reason as the floor's no-argument constructor.
             */
            public ReplysBean() {
            }

            /**
             * Reads all seven ReplyBean fields in the order writeToParcel writes them;
             * postCreateTime is the one long, so its readLong must stay aligned with the
             * writeLong.
             */
            protected ReplysBean(Parcel in) {
                postId = in.readString();
                userName = in.readString();
                postReplyUserName = in.readString();
                postContent = in.readString();
                postCreateTime = in.readLong();
                host = in.readInt();
                admin = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(postId);
                dest.writeString(userName);
                dest.writeString(postReplyUserName);
                dest.writeString(postContent);
                dest.writeLong(postCreateTime);
                dest.writeInt(host);
                dest.writeInt(admin);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Rebuilds replies from a Parcel through the Parcel constructor.
             */
            public static final Creator<ReplysBean> CREATOR = new Creator<ReplysBean>() {
                @Override
                public ReplysBean createFromParcel(Parcel in) {
                    return new ReplysBean(in);
                }

                @Override
                public ReplysBean[] newArray(int size) {
                    return new ReplysBean[size];
                }
            };
        }
    }
}
