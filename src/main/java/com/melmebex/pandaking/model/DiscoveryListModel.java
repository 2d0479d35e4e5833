/*
 * Holds one page of a paged item list: page number, total, per-page and page counts, next/previous
 * flags, and the items themselves, each with an id, text fields, two long times, a category and
 * keywords. Setters store values unchanged and getters read them back. The text getters on items
 * and categories swap each "@*" for "%" on every read, so the stored value keeps "@*" and callers
 * see "%". getItems never returns null, while getCategory and getKeywords can.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryListModel {

    private int pageNum;
    private int totalItemsCount;
    private int pageItemsCount;
    private boolean hasNextPage;
    private int pageCount;
    private boolean hasPreviousPage;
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

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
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

    public int getPageCount() {
        return pageCount;
    }

    public boolean getHasPreviousPage() {
        return hasPreviousPage;
    }

    /**
     * Stores a new empty ArrayList on first call when no list was set. Later calls return that
     * same list, so anything added through the returned list stays in the model.
     */
    public List<ItemsEntity> getItems() {

        if (items == null)
            items = new ArrayList<>();

        return items;
    }

    /**
     * One listed item; the three text getters decode "@*" on every read, while id, times, category
     * and keywords come back exactly as stored.
     */
    public static class ItemsEntity {

        private String id;
        private String title;
        private String summary;
        private String thumb;
        private long publishTime;
        private long lastUpdateTime;
        private CategoryEntity category;
        private List<String> keywords;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setCategory(CategoryEntity category) {
            this.category = category;
        }

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public String getId() {
            return id;
        }

        /**
         * String.replace is literal, not a regex, so "50@* off" reads as "50% off" and "@@**"
         * reads as "@%*". A title that was never set makes this throw NullPointerException.
         */
        public String getTitle() {
            return title.replace("@*","%");
        }

        /**
         * Same "@*" to "%" swap as the title; a null summary throws here too.
         */
        public String getSummary() {
            return summary.replace("@*","%");
        }

        /**
         * The thumb string gets the same swap, so any "@*" inside it comes back as "%".
         */
        public String getThumb() {
            return thumb.replace("@*","%");
        }

        public long getPublishTime() {
            return publishTime;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public CategoryEntity getCategory() {
            return category;
        }

        /**
         * No lazy default here, unlike getItems, so this returns null when no keywords were set.
         */
        public List<String> getKeywords() {
            return keywords;
        }

        /**
         * Category of an item; both of its getters apply the "@*" swap, including the id.
         */
        public static class CategoryEntity {

            private String id;
            private String name;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Even the id is rewritten, so an id stored as "a@*b" reads as "a%b" and will not
             * equal the stored string.
             */
            public String getId() {
                return id.replace("@*","%");
            }

            public String getName() {
                return name.replace("@*","%");
            }
        }
    }
}
