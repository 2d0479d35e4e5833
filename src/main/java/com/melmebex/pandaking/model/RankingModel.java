/*
 * Carries one ranking result: the caller's own gold, profit, recharge, nickname, ranking, id and
 * avatar, plus a list of ItemsEntity rows. getItems never returns null. It creates and stores an
 * empty list on its first call when none was set, so callers can iterate or add without a null
 * check, and later calls return that same list. profit and recharge have getters only in this
 * class.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class RankingModel extends BaseModel{

    /**
     * Numeric fields default to 0 and string fields to null until their setters run.
     */
    private int gold;
    private int profit;
    private int recharge;

    public int getProfit() {
        return profit;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getGold() {
        return gold;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRanking() {
        return ranking;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * A null list, whether never set or set to null through setItems, is replaced by a new empty
     * ArrayList that is kept in the field. The returned list is therefore the live backing list,
     * and anything added to it stays in the model.
     */
    public List<ItemsEntity> getItems() {
        if(items == null){
            items = new ArrayList<>();
        }
        return items;
    }

    private String nickname;
    private int ranking;
    private String id;
    private String avatar;
    private List<ItemsEntity> items;

    /**
     * One row of the ranking list. Numeric awards default to 0 and strings to null. profit and
     * award have getters but no setters here, while every other field pairs a getter with a
     * setter.
     */
    public static class ItemsEntity {

        private int gold;
        private int goldAward;
        private int bambooAward;

        private int profit;

        public int getProfit() {
            return profit;
        }

        public String getAward() {
            return award;
        }

        private String award;
        private String realItem;
        private String nickname;
        /**
         * index is stored as given; nothing here ties it to the row's position inside the items
         * list.
         */
        private int index;
        private String avatar;
        private String memberId;

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setGoldAward(int goldAward) {
            this.goldAward = goldAward;
        }

        public void setBambooAward(int bambooAward) {
            this.bambooAward = bambooAward;
        }

        public void setRealItem(String realItem) {
            this.realItem = realItem;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public int getGold() {
            return gold;
        }

        public int getGoldAward() {
            return goldAward;
        }

        public int getBambooAward() {
            return bambooAward;
        }

        public String getRealItem() {
            return realItem;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIndex() {
            return index;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMemberId() {
            return memberId;
        }
    }
}
