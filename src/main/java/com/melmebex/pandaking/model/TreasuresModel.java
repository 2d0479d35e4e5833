/*
 * Holds a page of treasure listings: pageNum, hasNextPage, a list of ItemsEntity and a list of
 * WinnerItemsEntity. Both lists are read through getters that create and keep an empty list when
 * the field is null. hasWinnerItems has no setter in this class and is read through
 * getWinnerItemsEntities, so adding to the returned list is the only way shown here to fill it.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class TreasuresModel {

    private int pageNum;
    private boolean hasNextPage;
    private List<ItemsEntity> items;
    private List<WinnerItemsEntity> hasWinnerItems;

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<ItemsEntity> getItems() {
        if(items == null){
            items = new ArrayList<>();
        }
        return items;
    }

    public List<WinnerItemsEntity> getWinnerItemsEntities(){
        if(hasWinnerItems == null){
           hasWinnerItems = new ArrayList<>();
        }
        return hasWinnerItems;
    }

    /**
     * Exposes winner and treasure as public strings, which are null until assigned.
     */
    public static class WinnerItemsEntity{
        public String winner;
        public String treasure;
    }

    public static class ItemsEntity {

        private String id;
        private String name;
        private String image;
        /**
         * progress has a getter but no setter in this class, so here it reads 0 by default.
         */
        private int progress;
        private int joinedCount;
        /**
         * leftTime and targetTime are separate longs; nothing here derives one from the other or
         * keeps them in step.
         */
        private long leftTime;
        /**
         * position is stored as given and is not tied to the entry's index in items.
         */
        private int position;
        private long targetTime;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setJoinedCount(int joinedCount) {
            this.joinedCount = joinedCount;
        }

        public void setLeftTime(long leftTime) {
            this.leftTime = leftTime;
        }

        public void setPosition(int position) {
            this.position = position;
        }


        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getProgress() {
            return progress;
        }
        public int getJoinedCount() {
            return joinedCount;
        }
        public long getLeftTime() {
            return leftTime;
        }

        public int getPosition() {
            return position;
        }

        public long getTargetTime() {
            return targetTime;
        }

        public void setTargetTime(long targetTime) {
            this.targetTime = targetTime;
        }
    }
}
