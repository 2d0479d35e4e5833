/*
 * Holds one page of finished items: the page number, whether another page follows, and a list of
 * ItemsEntity records with stakes, portions, draw time, winner and odds. Setters and getters store
 * and return values unchanged. getItems returns the list field directly, so it is null until
 * setItems is called, unlike the lazily created lists in other models here.
 */
package com.melmebex.pandaking.model;

import java.util.List;

public class MyIndianaEndModel extends BaseModel {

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
     * The page number and this flag are the only paging data kept. With no total count, a caller
     * learns it has reached the end only when this returns false.
     */
    public boolean getHasNextPage() {
        return hasNextPage;
    }

    /**
     * May return null, so callers should test it before iterating.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * Static nested class, so an item is built without an enclosing page model. All fields start
     * at Java defaults: null strings, zero numbers and false for isWin.
     */
    public static class ItemsEntity {
        private String name;
        private String id;
        /**
         * phase is an int here, but a long in the ongoing and won item classes.
         */
        private int phase;
        private String image;
        private int wagers;
        private int helpPortions;
        private int helpWagers;
        private long drawTime;
        private String winerNickName;
        private String winerId;
        private int portions;
        private boolean isWin;
        private float odds;

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhase(int phase) {
            this.phase = phase;
        }

        public void setImage(String image) {
            this.image = image;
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

        public void setWinerNickName(String winerNickName) {
            this.winerNickName = winerNickName;
        }

        public void setWinerId(String winerId) {
            this.winerId = winerId;
        }

        public void setPortions(int portions) {
            this.portions = portions;
        }

        public void setIsWin(boolean isWin) {
            this.isWin = isWin;
        }

        /**
         * Takes an int and assigns it to the float field, so setOdds(3) stores 3.0f and getOdds
         * then returns 3.0.
         */
        public void setOdds(int odds) {
            this.odds = odds;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public int getPhase() {
            return phase;
        }

        public String getImage() {
            return image;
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

        public String getWinerNickName() {
            return winerNickName;
        }

        public String getWinerId() {
            return winerId;
        }

        public int getPortions() {
            return portions;
        }

        /**
         * Boolean getter named getIsWin, matching the setIsWin setter.
         */
        public boolean getIsWin() {
            return isWin;
        }

        public float getOdds() {
            return odds;
        }
    }
}
