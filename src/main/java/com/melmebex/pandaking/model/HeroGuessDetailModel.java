/*
 * Holds detail values for a hero guess: a group id, member and total gold, joiner and lottery
 * joiner counts, odds, a draw value, timing fields and a background image. Unlike the game guess
 * models it does not extend BaseModel. imGroupId and bgImg have getters but no setters, so through
 * this class they read as 0 and null.
 */
package com.melmebex.pandaking.model;

public class HeroGuessDetailModel {

    private long imGroupId;
    private int memberGold;
    private String bgImg;
    private int joiners;
    /**
     * A float, where the other models here hold odds or rates as double.
     */
    private float odds;
    private int totalGold;
    /**
     * An int, while the other time fields are long, so it cannot hold values beyond the int range.
     */
    private int leftTime;
    /**
     * An int here, whereas the stake info of the invest model keeps draw as a boolean.
     */
    private int draw;
    private long lotteryStartTime;
    private int lotteryJoiners;
    private long dayTime;
    private int currentDrawGold;
    private long currentTime;
    private long firstStakeTime;

    public long getImGroupId() {
        return imGroupId;
    }


    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setMemberGold(int memberGold) {
        this.memberGold = memberGold;
    }

    public void setJoiners(int joiners) {
        this.joiners = joiners;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void setCurrentDrawGold(int currentDrawGold) {
        this.currentDrawGold = currentDrawGold;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public int getMemberGold() {
        return memberGold;
    }

    public int getJoiners() {
        return joiners;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public int getDraw() {
        return draw;
    }

    public long getDayTime() {
        return dayTime;
    }

    public int getCurrentDrawGold() {
        return currentDrawGold;
    }


    /**
     * Returns the float as stored; widening it to double gives the float's exact value, not a
     * rounded decimal.
     */
    public float getOdds() {
        return odds;
    }

    public void setOdds(float odds) {
        this.odds = odds;
    }

    public long getLotteryStartTime() {
        return lotteryStartTime;
    }

    public void setLotteryStartTime(long lotteryStartTime) {
        this.lotteryStartTime = lotteryStartTime;
    }

    public int getLotteryJoiners() {
        return lotteryJoiners;
    }

    public void setLotteryJoiners(int lotteryJoiners) {
        this.lotteryJoiners = lotteryJoiners;
    }

    public long getFirstStakeTime() {
        return firstStakeTime;
    }

    public void setFirstStakeTime(long firstStakeTime) {
        this.firstStakeTime = firstStakeTime;
    }

    /**
     * Read-only; returns null because no setter here assigns bgImg.
     */
    public String getBgImg() {
        return bgImg;
    }
}
