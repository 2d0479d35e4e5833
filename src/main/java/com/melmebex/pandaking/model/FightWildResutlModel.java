/*
 * Holds the outcome of one draw: the draw time, a lottery id, an Integer list of point results,
 * each member's payout and the winning guess items with their odds and order. The lotteryId field
 * shares its name and type with LotteryEntity's in FightWildModel. No getter supplies a default,
 * so all three lists are null until set.
 */
package com.melmebex.pandaking.model;

import java.util.List;

public class FightWildResutlModel extends BaseModel {

    private long drawTime;
    private String lotteryId;
    /**
     * Boxed Integers, so unboxing a null element, for example in an int loop variable, throws
     * NullPointerException.
     */
    private List<Integer> pointResultItems;
    private List<GuessItemRsEntity> guessItemRs;
    private List<WinningGuessItemsEntity> winningGuessItems;

    public void setDrawTime(long drawTime) {
        this.drawTime = drawTime;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setPointResultItems(List<Integer> pointResultItems) {
        this.pointResultItems = pointResultItems;
    }

    public void setGuessItemRs(List<GuessItemRsEntity> guessItemRs) {
        this.guessItemRs = guessItemRs;
    }

    public void setWinningGuessItems(List<WinningGuessItemsEntity> winningGuessItems) {
        this.winningGuessItems = winningGuessItems;
    }

    public long getDrawTime() {
        return drawTime;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public List<Integer> getPointResultItems() {
        return pointResultItems;
    }

    public List<GuessItemRsEntity> getGuessItemRs() {
        return guessItemRs;
    }

    public List<WinningGuessItemsEntity> getWinningGuessItems() {
        return winningGuessItems;
    }

    /**
     * A winning guess item with its name, String type, double odds and an int order.
     */
    public static class WinningGuessItemsEntity {

        private String name;
        private String type;
        private double odds;
        /**
         * Nothing here sorts by order; the list keeps whatever sequence the setter received.
         */
        private int order;

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setOdds(double odds) {
            this.odds = odds;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public double getOdds() {
            return odds;
        }

        public int getOrder() {
            return order;
        }
    }

    /**
     * One member's payout for the draw: member id, gold won, play time and the guess item type.
     */
    public static class GuessItemRsEntity {

        private String memberId;
        /**
         * An int, so payouts are whole gold amounts; 0 is also what an unset entry reads.
         */
        private int winGold;
        private long playTime;
        /**
         * A String, like FightWildGuessItemModel.type, so the two can be compared with equals.
         */
        private String guessItemType;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setWinGold(int winGold) {
            this.winGold = winGold;
        }

        public void setPlayTime(long playTime) {
            this.playTime = playTime;
        }

        public void setGuessItemType(String guessItemType) {
            this.guessItemType = guessItemType;
        }

        public String getMemberId() {
            return memberId;
        }

        public int getWinGold() {
            return winGold;
        }

        public long getPlayTime() {
            return playTime;
        }

        public String getGuessItemType() {
            return guessItemType;
        }
    }
}
