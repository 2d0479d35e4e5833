/*
 * Holds one page of won items: the page number, a next-page flag and a list of ItemsEntity
 * records. Beyond the stake and portion data, these records add totalStake, a winner id and
 * nickname, and an isWin flag. All accessors store and return values unchanged. getItems is null
 * until setItems is called.
 */
package com.melmebex.pandaking.model;

import java.util.List;

public class MyIndianaWinModel extends BaseModel {

    private int pageNum;
    private boolean hasNextPage;

    private List<ItemsEntity> items;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * The only paging flag; the model keeps no total or page count, unlike NetBarListModel.
     */
    public boolean getHasNextPage() {
        return hasNextPage;
    }

    /**
     * Returns the stored list, so the result is null rather than an empty list before setItems
     * runs.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * Static nested class. Every field starts at its Java default, so an unset isWin reads false
     * and an unset winerId or winerNickName reads null.
     */
    public static class ItemsEntity {
        private String name;
        private String id;
        /**
         * phase is a long, matching the ongoing model and unlike the int phase of the finished
         * model.
         */
        private long phase;
        private String image;
        private int wagers;
        private int helpPortions;
        private long drawTime;
        private int helpWagers;
        /**
         * totalStake is stored on its own; nothing here sums wagers or helpWagers into it.
         */
        private int totalStake;
        private String winerId;
        private int portions;
        private boolean isWin;
        private float odds;
        private String winerNickName;

        public void setId(String id) {
            this.id = id;
        }

        public void setTotalStake(int totalStake) {
            this.totalStake = totalStake;
        }

        public void setPortions(int portions) {
            this.portions = portions;
        }

        public void setWagers(int wagers) {
            this.wagers = wagers;
        }

        public void setHelpPortions(int helpPortions) {
            this.helpPortions = helpPortions;
        }

        public void setHelpWagers(int helpWagers) {
            this.helpWagers = helpWagers;
        }

        public void setDrawTime(long drawTime) {
            this.drawTime = drawTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPhase(long phase) {
            this.phase = phase;
        }

        /**
         * The int argument is widened into the float field, so setOdds(2) makes getOdds return
         * 2.0f.
         */
        public void setOdds(int odds) {
            this.odds = odds;
        }

        public void setWinerId(String winerId) {
            this.winerId = winerId;
        }

        public void setIsWin(boolean isWin) {
            this.isWin = isWin;
        }

        public void setWinerNickName(String winerNickName) {
            this.winerNickName = winerNickName;
        }

        public String getId() {
            return id;
        }

        public int getTotalStake() {
            return totalStake;
        }

        public int getPortions() {
            return portions;
        }

        public int getWagers() {
            return wagers;
        }

        public int getHelpPortions() {
            return helpPortions;
        }

        public int getHelpWagers() {
            return helpWagers;
        }

        public long getDrawTime() {
            return drawTime;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public long getPhase() {
            return phase;
        }

        public float getOdds() {
            return odds;
        }

        public String getWinerId() {
            return winerId;
        }

        /**
         * Paired with setIsWin; both use the getIs/setIs form rather than the plain is prefix.
         */
        public boolean getIsWin() {
            return isWin;
        }

        public String getWinerNickName() {
            return winerNickName;
        }
    }
}
