/*
 * Holds the data for the match home screen: a list of combats, which reuses the history item
 * model, and a list of grounds. Each ground has an id, a gold amount and a count of members inside
 * it. Both list getters turn a missing list into an empty one that is stored, so callers can
 * iterate the result at once.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 约战首页model
 */
public class YueZhanIndexModel extends BaseModel {


    private List<YueZhanHistroyModel> combats;   //正在进行及等待比赛的对战房间

    private List<GroundsEntity> grounds;  //金币额度对应的场馆

    public void setCombats(List<YueZhanHistroyModel> combats) {
        this.combats = combats;
    }

    public void setGrounds(List<GroundsEntity> grounds) {
        this.grounds = grounds;
    }

    /**
     * Creates and stores an empty list when combats is null, so the same instance is returned on
     * each later call.
     */
    public List<YueZhanHistroyModel> getCombats() {
        if (combats == null) {
            combats = new ArrayList<YueZhanHistroyModel>();
        }
        return combats;
    }

    public List<GroundsEntity> getGrounds() {
        if (grounds == null) {
            grounds = new ArrayList<GroundsEntity>();
        }
        return grounds;
    }

    /**
     * Not Serializable, unlike the entities in the room detail and hero list models.
     */
    public static class GroundsEntity {
        private String id;
        private int gold;
        private int inGroundMembersCount;


        public void setId(String id) {
            this.id = id;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setInGroundMembersCount(int inGroundMembersCount) {
            this.inGroundMembersCount = inGroundMembersCount;
        }

        public String getId() {
            return id;
        }

        public int getGold() {
            return gold;
        }

        public int getInGroundMembersCount() {
            return inGroundMembersCount;
        }
    }
}
