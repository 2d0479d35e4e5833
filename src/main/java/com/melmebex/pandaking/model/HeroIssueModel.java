/*
 * Holds one page of draw records: a page number, a flag for whether another page follows, and a
 * list of DrawListBean rows, each with a nick and several integer counters. The fields are plain
 * state that paired getters and setters read and write with no checks, so every value is whatever
 * the caller last set.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class HeroIssueModel extends BaseModel {

    private boolean hasNextPage;
    private int page;
    /**
     * Starts as an empty list, so getDrawList returns a non-null list until setDrawList replaces
     * it, possibly with null.
     */
    private List<DrawListBean> drawList = new ArrayList<>();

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

    /**
     * Returns the stored list itself, so adding to or clearing it changes this model directly.
     */
    public List<DrawListBean> getDrawList() {
        return drawList;
    }

    public void setDrawList(List<DrawListBean> drawList) {
        this.drawList = drawList;
    }

    /**
     * Each row's fields are independent; nothing here links nickLength to the length of nick, and
     * unset ints read as 0.
     */
    public static class DrawListBean {

        private String nick;
        private int winNum;
        private int goldPrice;
        private int lotteryNum;
        private int far;
        private int nickLength;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public int getGoldPrice() {
            return goldPrice;
        }

        public void setGoldPrice(int goldPrice) {
            this.goldPrice = goldPrice;
        }

        public int getLotteryNum() {
            return lotteryNum;
        }

        public void setLotteryNum(int lotteryNum) {
            this.lotteryNum = lotteryNum;
        }

        public int getFar() {
            return far;
        }

        public void setFar(int far) {
            this.far = far;
        }

        public int getNickLength() {
            return nickLength;
        }

        public void setNickLength(int nickLength) {
            this.nickLength = nickLength;
        }
    }
}
