/*
 * Holds one draw item's id, name, price and category, its portion limits and counts, odds, timing
 * values, an image list and the winner details in the nested WinnerBean. maxMemberPortion,
 * maxPortion, totalPortion, wagersPerPortion and canHelp have getters only, as do three of
 * WinnerBean's counts, so no method here writes them. getWinner creates and keeps an empty
 * WinnerBean on null, while getImages returns whatever was set, possibly null, so callers must
 * handle the two differently.
 */
package com.melmebex.pandaking.model;

import java.util.List;

public class IndianaDetailModel extends BaseModel {

    private String id;
    private String name;
    private double price;
    private String category;
    private String drawNum;
    private int totalGoldCount; //夺宝商品总价值
    private int memberStakeCount;   //个人投注总次数
    private int maxMemberPortion;   //单人单期最大投注份数
    private int maxPortion; //最大投注份数
    private float odds;
    private long leftTime;
    private int totalPortion;
    private int joinedCount;
    private long startTime;
    private WinnerBean winner;
    /**
     * The explicit false matches Java's default, so a model whose setter is never called reads as
     * having no winner.
     */
    private boolean hasWinner = false;  //表示夺宝商品是否已被赢得 true-是 false-否
    private boolean hasNextLottery;
    /**
     * Wildcard element type: callers can read elements only as Object, and through this reference
     * they cannot add anything except null.
     */
    private List<?> images;
    private boolean draw;
    private int wagersPerPortion;//每份金币
    private boolean canHelp;

    /**
     * canHelp has only this getter, so nothing in this class ever sets it to true.
     */
    public boolean isCanHelp() {
        return canHelp;
    }

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    /**
     * Creates and keeps an empty WinnerBean when none is set, so the result is non-null even while
     * hasWinner is false. A null check here cannot tell whether a winner exists, and nothing keeps
     * hasWinner and this bean in step.
     */
    public WinnerBean getWinner() {
        if (winner == null) {
            winner = new WinnerBean();
        }
        return winner;
    }

    public boolean isHasNextLottery() {
        return hasNextLottery;
    }

    public void setHasNextLottery(boolean hasNextLottery) {
        this.hasNextLottery = hasNextLottery;
    }

    public boolean isHasWinner() {
        return hasWinner;
    }

    public void setHasWinner(boolean hasWinner) {
        this.hasWinner = hasWinner;
    }

    public void setWinner(WinnerBean winner) {
        this.winner = winner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDrawNum() {
        return drawNum;
    }

    /**
     * Getter-only, like maxMemberPortion, maxPortion and wagersPerPortion; no method here writes
     * any of them.
     */
    public int getTotalPortion() {
        return totalPortion;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public int getTotalGoldCount() {
        return totalGoldCount;
    }

    public void setTotalGoldCount(int totalGoldCount) {
        this.totalGoldCount = totalGoldCount;
    }

    public int getMemberStakeCount() {
        return memberStakeCount;
    }

    public void setMemberStakeCount(int memberStakeCount) {
        this.memberStakeCount = memberStakeCount;
    }

    public int getMaxMemberPortion() {
        return maxMemberPortion;
    }

    public int getMaxPortion() {
        return maxPortion;
    }

    public float getOdds() {
        return odds;
    }

    public void setOdds(float odds) {
        this.odds = odds;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public int getJoinedCount() {
        return joinedCount;
    }

    public void setJoinedCount(int joinedCount) {
        this.joinedCount = joinedCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Unlike getWinner, returns the stored reference unchanged, so it is null until setImages is
     * called with a list.
     */
    public List<?> getImages() {
        return images;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }


    public int getWagersPerPortion() {
        return wagersPerPortion;
    }


    /**
     * Winner details. memberId, nickname, avatar, goldcount and drawTime can be set, while
     * winPortionNum, winnerStakeWagers and winnerStakePortions have getters only and stay 0
     * through this class's methods.
     */
    public static class WinnerBean {

        private String memberId;
        private String nickname;
        private String avatar;
        private int goldcount;
        private long drawTime;
        private int winPortionNum;  //中奖份数
        private int winnerStakeWagers;  //中奖金币
        private int winnerStakePortions; //中奖次数

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGoldcount() {
            return goldcount;
        }

        public void setGoldcount(int goldcount) {
            this.goldcount = goldcount;
        }

        public long getDrawTime() {
            return drawTime;
        }

        public void setDrawTime(long drawTime) {
            this.drawTime = drawTime;
        }

        public int getWinnerStakeWagers() {
            return winnerStakeWagers;
        }

        public int getWinnerStakePortions() {
            return winnerStakePortions;
        }

        public int getWinPortionNum() {
            return winPortionNum;
        }
    }
}
