/*
 * Holds one page of the member's guess records: a page number, a hasNextPage flag and a list of
 * GameListBean entries. gameList starts as an empty ArrayList, so getGameList is non-null on a
 * fresh object. setGameList, however, stores whatever it receives, including null. Each
 * GameListBean is a flat set of numbers, a state string and odds, with a getter and setter per
 * field and no derived values.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class SelfHeroGuessModel extends BaseModel {

    /**
     * hasNextPage and page are independent values; nothing here advances page or clears
     * hasNextPage when the last page is reached.
     */
    private boolean hasNextPage;
    private int page;

    /**
     * Filled eagerly rather than through a lazy getter. The field is non-null from construction
     * until setGameList replaces it, and getGameList returns the live list.
     */
    private List<GameListBean> gameList = new ArrayList<>();

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<GameListBean> getGameList() {
        return gameList;
    }

    public void setGameList(List<GameListBean> gameList) {
        this.gameList = gameList;
    }

    /**
     * A flat record. Ints and the double default to 0 and state to null, and every accessor copies
     * its value with no range or consistency check.
     */
    public static class GameListBean {
        /**
         * dateTime and finishTime are both longs, and no ordering between them is enforced here.
         */
        private long dateTime;
        private long finishTime;
        private int mainProperty;
        private int distance;
        private int nameLength;
        private int goldCount;
        private int camp;
        private String state;
        /**
         * odds is kept as given; nothing in this bean combines it with goldCount or goldPrice to
         * work out a payout.
         */
        private double odds;
        private int lotteryNum;
        private int goldPrice;
        private int nickLength;
        private int championGuessType;

        public long getDateTime() {
            return dateTime;
        }

        public void setDateTime(long dateTime) {
            this.dateTime = dateTime;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public int getGoldPrice() {
            return goldPrice;
        }

        public void setGoldPrice(int goldPrice) {
            this.goldPrice = goldPrice;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getCamp() {
            return camp;
        }

        public void setCamp(int camp) {
            this.camp = camp;
        }

        public int getMainProperty() {
            return mainProperty;
        }

        public void setMainProperty(int mainProperty) {
            this.mainProperty = mainProperty;
        }

        public int getNameLength() {
            return nameLength;
        }

        public void setNameLength(int nameLength) {
            this.nameLength = nameLength;
        }

        public int getLotteryNum() {
            return lotteryNum;
        }

        public void setLotteryNum(int lotteryNum) {
            this.lotteryNum = lotteryNum;
        }

        public double getOdds() {
            return odds;
        }

        public void setOdds(double odds) {
            this.odds = odds;
        }

        public int getChampionGuessType() {
            return championGuessType;
        }

        public void setChampionGuessType(int championGuessType) {
            this.championGuessType = championGuessType;
        }

        public int getGoldCount() {
            return goldCount;
        }

        public void setGoldCount(int goldCount) {
            this.goldCount = goldCount;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getNickLength() {
            return nickLength;
        }

        public void setNickLength(int nickLength) {
            this.nickLength = nickLength;
        }

        /**
         * These two fields are declared after the accessors above but belong to the same bean.
         * Their getter is named isIsFinished, with the is prefix twice. result is a plain int with
         * no enforced range, and isFinished is not tied to state.
         */
        private boolean isFinished;
        private int result;

        public boolean isIsFinished() {
            return isFinished;
        }

        public void setIsFinished(boolean isFinished) {
            this.isFinished = isFinished;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
