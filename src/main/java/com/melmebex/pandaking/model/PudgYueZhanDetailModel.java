/*
 * Wraps one combat's detail in a CombatEntity, which in turn nests a RoomEntity holding a room
 * name and password. Callers reach the room by chaining getCombat() and then getRoom(). Either
 * link is null until its setter runs, so each step needs a null check. Every accessor copies
 * values in and out with no validation.
 */
package com.melmebex.pandaking.model;

public class PudgYueZhanDetailModel extends BaseModel{

    /**
     * Null until setCombat is called; getCombat hands back the same object, so changes made
     * through it are seen by every holder of this model.
     */
    private CombatEntity combat;
    public void setCombat(CombatEntity combatEntity){ this.combat = combatEntity;}
    public CombatEntity getCombat() {return combat;}

    public static class CombatEntity {
        private String combatId;
        private String combatName;
        /**
         * currentTime and startTime are kept side by side as plain longs; nothing in this class
         * compares them or derives a remaining time from them.
         */
        private long currentTime;
        private long startTime;
        /**
         * maxJoinCount and joinMemberCount are independent ints; no code here keeps
         * joinMemberCount at or below maxJoinCount.
         */
        private int maxJoinCount;
        private int joinMemberCount;
        private String state;
        private long groupId;
        private RoomEntity room;
        /**
         * The two winner fields are set separately and are not tied to gameUserName or to state,
         * so a reader must decide for itself when they are meaningful.
         */
        private String winnerGameUserName;
        private String winnerMemberId;
        private String nickName;
        private String avatar;
        private String gameUserName;
        private int winGold;

        public void setCombatId(String id){this.combatId=id;}
        public void setCombatName(String name){this.combatName=name;}
        public void setCurrentTime(long time){this.currentTime = time;}
        public void setStartTime(long time){this.startTime = time;}
        public void setMaxJoinCount(int max){this.maxJoinCount = max;}
        public void setJoinMemberCount(int num){this.joinMemberCount=num;}
        public void setState(String state){this.state = state;}
        public void setGroupId(int id){this.groupId = id;}
        public void setRoom(RoomEntity room){this.room = room;}
        public void setWinnerGameUserName(String name){this.winnerGameUserName = name;}
        public void setWinnerMemberId(String id){this.winnerMemberId = id;}
        public void setNickName(String nickName){this.nickName = nickName;}
        public void setAvatar(String avatar){this.avatar = avatar;}
        public void setGameUserName(String name){this.gameUserName = name;}

        public String getCombatId(){return combatId;}
        public String getCombatName(){return combatName;}
        public long getCurrentTime(){return currentTime;}
        public long getStartTime(){return startTime;}
        public int getMaxJoinCount(){return maxJoinCount;}
        public int getJoinMemberCount(){return joinMemberCount;}
        public String getState(){return state;}
        public long getGroupId(){return groupId;}
        public RoomEntity getRoom(){return room;}
        public String getWinnerGameUserName(){return winnerGameUserName;}
        public String getWinnerMemberId(){return winnerMemberId;}
        public String getNickName(){return nickName;}
        public String getAvatar(){return avatar;}
        public String getGameUserName(){return gameUserName;}
        public int getWinGold(){return winGold;}
        public void setWinGold(int gold){this.winGold = gold;}

        /**
         * Holds a room's name and password as strings that are read back exactly as set; both are
         * null until set.
         */
        public static class RoomEntity {
            private String name;
            private String password;
            public void setName(String name){this.name = name;}
            public void setPassword(String password){this.password = password;}
            public String getName(){return name;}
            public String getPassword(){return password;}
        }
    }
}
