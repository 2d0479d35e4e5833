package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds gold and bamboo balances plus the exchange options, each pairing a gold amount with a
 * bamboo amount and carrying a selection flag.
 */
public class ExchangeModel extends BaseModel  {

    private int goldBalance;
    private int bambooBalance;
    /**
     * Starts empty so getItems is non-null unless setItems gets null.
     */
    private List<ItemsBean> items = new ArrayList<>();

    public int getGoldBalance() {
        return goldBalance;
    }

    public void setGoldBalance(int goldBalance) {
        this.goldBalance = goldBalance;
    }

    public int getBambooBalance() {
        return bambooBalance;
    }

    public void setBambooBalance(int bambooBalance) {
        this.bambooBalance = bambooBalance;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private int gold;
        private int bamboo;

        /**
         * Starts false and changes only through setChoose; the getter is isChoose, not
         * getIsChoose.
         */
        private boolean isChoose = false;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getBamboo() {
            return bamboo;
        }

        public void setBamboo(int bamboo) {
            this.bamboo = bamboo;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }
    }
}
