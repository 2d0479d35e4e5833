/*
 * Holds one page of draw records: a next-page flag, a page number and a list of DrawListBean
 * entries. Each entry has a nick and five int fields. There is no logic beyond setters and
 * getters.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class Dota2HeroIssueModel extends BaseModel {


    private boolean hasNextPage;
    private int page;
    /**
     * Starts as an empty list, so getDrawList returns non-null unless setDrawList is given null.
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

    public List<DrawListBean> getDrawList() {
        return drawList;
    }

    public void setDrawList(List<DrawListBean> drawList) {
        this.drawList = drawList;
    }

    /**
     * One draw record; every int field reads 0 until its setter runs, and nick reads null.
     */
    public static class DrawListBean {

        private String nick;
        private int winNum;
        private int lotteryNum;
        private int far;
        private int mainProperty;
        private int camp;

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

        public int getMainProperty() {
            return mainProperty;
        }

        public void setMainProperty(int mainProperty) {
            this.mainProperty = mainProperty;
        }

        public int getCamp() {
            return camp;
        }

        public void setCamp(int camp) {
            this.camp = camp;
        }
    }
}
