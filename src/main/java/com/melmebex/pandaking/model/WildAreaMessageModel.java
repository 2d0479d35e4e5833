/*
 * Holds one page of forum messages; each extends IndianaMessageModel.ItemsEntity with the post's
 * id and content, an operation string, the reply time, the source member's avatar, level and
 * nickname, and a text content.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class WildAreaMessageModel extends BaseModel {

    private int pageNum;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public List<ItemsBean> getItems() { return items; }

    /**
     * A forum message (id and read as in IndianaMessageModel) about a post.
     */
    public static class ItemsBean extends IndianaMessageModel.ItemsEntity {
        private String postId;
        private String postContent;
        private String postOpStr;
        /**
         * A String here, while other models in this package keep times as long.
         */
        private String replyTime;
        private String sourceMemberAvatar;
        private int sourceMemberLevel;
        private String sourceMemberNickName;
        private String textContent;

        public String getPostId() { return postId; }
        public String getPostContent() { return postContent; }
        public String getPostOpStr() { return postOpStr; }
        public String getReplyTime() { return replyTime; }
        public String getSourceMemberAvatar() { return sourceMemberAvatar; }
        public int getSourceMemberLevel() { return sourceMemberLevel; }
        public String getSourceMemberNickName() { return sourceMemberNickName; }
        public String getTextContent() { return textContent; }
        /**
         * Returns the inherited getRead value under an is- name.
         */
        public boolean isRead() { return getRead(); }
    }
}
