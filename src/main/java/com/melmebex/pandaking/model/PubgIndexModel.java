/*
 * Holds an index page's data: whether a game account is bound, its name, the member's gold, the
 * member's own combats as PubgYueZhanHistoryModel entries, and open combats as CombatsEntity
 * records. Both list getters create and store an empty ArrayList when the field is null, so
 * callers can iterate or add without checks. Scalar fields are stored and returned unchanged.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class PubgIndexModel extends BaseModel {

    private boolean bindGameUser;
    private String gameUserName;
    private int mygold;

    private List<PubgYueZhanHistoryModel> mycombats;
    private List<CombatsEntity> combats;

    public void setBindGameUser(boolean bindGameUser) {
        this.bindGameUser = bindGameUser;
    }

    public void setGameUserName(String gameUserName) {
        this.gameUserName = gameUserName;
    }

    public void setMygold(int mygold) {
        this.mygold = mygold;
    }

    public void setMycombats(List<PubgYueZhanHistoryModel> mycombats) {
        this.mycombats = mycombats;
    }

    public void setCombats(List<CombatsEntity> combats) {
        this.combats = combats;
    }

    /**
     * Named with get rather than is, so the property is accessed as getBindGameUser and
     * setBindGameUser.
     */
    public boolean getBindGameUser() {
        return bindGameUser;
    }

    public String getGameUserName() {
        return gameUserName;
    }

    public int getMygold() {
        return mygold;
    }

    /**
     * On a model with no mycombats, the first call stores a new empty list. After
     * setMycombats(null), the next call creates another one.
     */
    public List<PubgYueZhanHistoryModel> getMycombats() {
        if (mycombats == null) {
            mycombats = new ArrayList<>();
        }
        return mycombats;
    }

    public List<CombatsEntity> getCombats() {
        if (combats == null) {
            combats = new ArrayList<>();
        }
        return combats;
    }

    /**
     * Static nested record of one combat. joinMemberCount and maxJoinCount are both stored as set,
     * and nothing here compares them.
     */
    public static class CombatsEntity {
        private String combatId;
        private String combatName;
        private int gold;
        private long startTime;
        private int maxJoinCount;
        private int joinMemberCount;
        private String state;
        private boolean joined;

        public void setCombatId(String combatId) {
            this.combatId = combatId;
        }

        public void setCombatName(String combatName) {
            this.combatName = combatName;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setMaxJoinCount(int maxJoinCount) {
            this.maxJoinCount = maxJoinCount;
        }

        public void setJoinMemberCount(int joinMemberCount) {
            this.joinMemberCount = joinMemberCount;
        }

        public String getCombatId() {
            return combatId;
        }

        public String getCombatName() {
            return combatName;
        }

        public int getGold() {
            return gold;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getMaxJoinCount() {
            return maxJoinCount;
        }

        public int getJoinMemberCount() {
            return joinMemberCount;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Boolean getter with the is prefix, unlike getBindGameUser on the outer class.
         */
        public boolean isJoined() {
            return joined;
        }

        public void setJoined(boolean joined) {
            this.joined = joined;
        }
    }
}
