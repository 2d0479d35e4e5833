/*
 * Holds one page of member messages together with paging metadata: page number, item counts, page
 * count and next/previous flags. The paging values are stored as given, and nothing checks them
 * against items.size() or against each other. getItems and ItemsEntity.getMsg create and keep
 * empty objects on null, so reading down to a message's title never meets null.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class IndianaMessageModel extends BaseModel {

    private int pageNum;
    private int totalItemsCount;
    private int pageItemsCount;
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    private int pageCount;
    private List<ItemsEntity> items;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setPageItemsCount(int pageItemsCount) {
        this.pageItemsCount = pageItemsCount;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public int getPageItemsCount() {
        return pageItemsCount;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public boolean getHasPreviousPage() {
        return hasPreviousPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Returns the stored list itself, creating an empty ArrayList on first use, so an empty page
     * and an unset page look the same to callers.
     */
    public List<ItemsEntity> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public static class ItemsEntity {

        private String id;
        private String memberId;
        private MsgEntity msg;
        private long msgTime;
        private boolean read;
        /**
         * Reached only through setActivityId and getActivityId. So the property named by the
         * accessors is activityId, while the field is lotteryId, and code that maps by field name
         * sees a different name from code that maps by accessor.
         */
        private String lotteryId;


        public void setId(String id) {
            this.id = id;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMsg(MsgEntity msg) {
            this.msg = msg;
        }

        public void setMsgTime(long msgTime) {
            this.msgTime = msgTime;
        }


        public void setRead(boolean read) {
            this.read = read;
        }

        public void setActivityId(String activityId) {
            this.lotteryId = activityId;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        /**
         * Creates and keeps an empty MsgEntity when none is set, so callers get a null title and
         * text rather than a null message.
         */
        public MsgEntity getMsg() {
            if (msg == null) {
                msg = new MsgEntity();
            }
            return msg;
        }

        public long getMsgTime() {
            return msgTime;
        }

        public boolean getRead() {
            return read;
        }

        public String getActivityId() {
            return lotteryId;
        }

        public static class MsgEntity {

            private String title;
            private String textContent;

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTextContent(String textContent) {
                this.textContent = textContent;
            }

            public String getTitle() {
                return title;
            }

            public String getTextContent() {
                return textContent;
            }
        }
    }
}
