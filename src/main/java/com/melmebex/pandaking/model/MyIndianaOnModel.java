/*
 * Holds one page of ongoing items: the page number, a next-page flag, and an ItemsEntity list with
 * total and held portions, wagers, draw time, phase and odds. Like the finished and won models, it
 * has no lazy list creation, so getItems returns null until setItems runs.
 */
package com.melmebex.pandaking.model;

import java.util.List;

public class MyIndianaOnModel extends BaseModel {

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
     * Paging state is just pageNum and this flag, and neither setter checks the other.
     */
    public boolean getHasNextPage() {
        return hasNextPage;
    }

    /**
     * Returns the stored reference, which is null before any setItems call.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * Has no winner or isWin fields, unlike the finished and won item classes.
     */
    public static class ItemsEntity {
        private String id;
        /**
         * totalPortion is kept alongside portions and helpPortions. No method relates them; each
         * is stored exactly as set.
         */
        private int totalPortion;
        private int portions;
        private int wagers;
        private int helpPortions;
        private int helpWagers;
        private long drawTime;
        private String name;
        private String image;
        /**
         * phase is a long here, so setPhase accepts values beyond the int range.
         */
        private long phase;
        private float odds;

        public void setId(String id) {
            this.id = id;
        }

        public void setTotalPortion(int totalPortion) {
            this.totalPortion = totalPortion;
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
         * The int argument widens to float, so setOdds(5) makes getOdds return 5.0.
         */
        public void setOdds(int odds) {
            this.odds = odds;
        }

        public String getId() {
            return id;
        }

        public int getTotalPortion() {
            return totalPortion;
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
    }
}
