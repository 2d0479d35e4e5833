/*
 * Describes a recharge offer: the current bamboo and gold balances, a first-payment gold award
 * percentage, and the list of ItemsBean purchase options. getItems returns the field directly, so
 * it is null until setItems is called and callers must check it.
 */
package com.melmebex.pandaking.model;

import java.util.List;

public class RechargeModel extends BaseModel {

    /**
     * Stored as a double and returned unchanged; nothing in this class applies it to any ItemsBean
     * amount.
     */
    private double goldAwardPercentForFirstPay;
    private int bambooBalance;
    private int goldBalance;

    private List<ItemsBean> items;

    public double getGoldAwardPercentForFirstPay() {
        return goldAwardPercentForFirstPay;
    }

    public void setGoldAwardPercentForFirstPay(double goldAwardPercentForFirstPay) {
        this.goldAwardPercentForFirstPay = goldAwardPercentForFirstPay;
    }

    public int getBambooBalance() {
        return bambooBalance;
    }

    public void setBambooBalance(int bambooBalance) {
        this.bambooBalance = bambooBalance;
    }

    public int getGoldBalance() {
        return goldBalance;
    }

    public void setGoldBalance(int goldBalance) {
        this.goldBalance = goldBalance;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One purchase option with cash as a double and gold as an int. goldAwardForPay is kept
     * separate from gold, and no code here adds the two together.
     */
    public static class ItemsBean {
        private double cash;
        private int gold;
        private int goldAwardForPay;

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public int getGoldAwardForPay() {
            return goldAwardForPay;
        }

        public void setGoldAwardForPay(int goldAwardForPay) {
            this.goldAwardForPay = goldAwardForPay;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }
    }
}
