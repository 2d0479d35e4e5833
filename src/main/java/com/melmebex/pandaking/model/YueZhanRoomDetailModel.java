/*
 * Wraps a single match record, and the whole object graph under it is Serializable, so it can
 * travel as one serialized value. CombatEntity holds the ids, name and password, the creator and
 * the joiner, the game server, the gold stake, a state string, several long time stamps and a room
 * with its own name and password. No getter supplies a default, so every nested object and String
 * can be null until set.
 */
package com.melmebex.pandaking.model;

import java.io.Serializable;

public class YueZhanRoomDetailModel implements Serializable{

    /**
     * Null until setCombat is called; getCombat returns the stored reference without checking.
     */
    private CombatEntity combat;

    public void setCombat(CombatEntity combat) {
        this.combat = combat;
    }

    public CombatEntity getCombat() {
        return combat;
    }

    public static class CombatEntity implements Serializable {
        private String id;
        private String name;
        /**
         * Kept separately from password, and this class never makes one depend on the other.
         */
        private boolean encrypt;
        private String password;
        /**
         * The creator and the joiner use two distinct classes with identical fields, so a value of
         * one cannot be assigned to the other's type without copying each field.
         */
        private CreatorEntity creator;
        private JoinerEntity joiner;
        private String gameServerId;
        private String gameServerName;
        /**
         * These time values are plain longs stored as given; this class does no unit conversion or
         * ordering check between create, matched, ready timeout and settle times.
         */
        private long createTime;
        /**
         * Stored as an int but returned as a long by getGold, so setGold(500) makes getGold()
         * return 500L, and assigning that result to an int needs a cast.
         */
        private int gold;
        private String gameType;
        private String cancelReason;
        private boolean creatorWin;
        private long currentTime;
        private long matchWaitTimeOutTime;
        private long matchedTime;
        private long readyTimeoutTime;
        private long settleTime;
        /**
         * Stored as free text and not checked against any set of values, so callers compare the
         * strings themselves.
         */
        private String state;
        /**
         * Has its own name and password, separate from the combat's name and password fields, and
         * nothing here keeps the two pairs in step.
         */
        private RoomEntity room;
        private String groupId;//所在组

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setCreator(CreatorEntity creator) {
            this.creator = creator;
        }

        public void setJoiner(JoinerEntity joiner) {
            this.joiner = joiner;
        }

        public void setGameServerId(String gameServerId) {
            this.gameServerId = gameServerId;
        }

        public void setGameServerName(String gameServerName) {
            this.gameServerName = gameServerName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public void setCreatorWin(boolean creatorWin) {
            this.creatorWin = creatorWin;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public void setMatchWaitTimeOutTime(long matchWaitTimeOutTime) {
            this.matchWaitTimeOutTime = matchWaitTimeOutTime;
        }

        public void setMatchedTime(long matchedTime) {
            this.matchedTime = matchedTime;
        }

        public void setReadyTimeoutTime(long readyTimeoutTime) {
            this.readyTimeoutTime = readyTimeoutTime;
        }

        public void setSettleTime(long settleTime) {
            this.settleTime = settleTime;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setRoom(RoomEntity room) {
            this.room = room;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Boolean getters in this file use the get prefix, so no method named isEncrypt,
         * isCreatorWin or isReady exists.
         */
        public boolean getEncrypt() {
            return encrypt;
        }

        public String getPassword() {
            return password;
        }

        public CreatorEntity getCreator() {
            return creator;
        }

        public JoinerEntity getJoiner() {
            return joiner;
        }

        public String getGameServerId() {
            return gameServerId;
        }

        public String getGameServerName() {
            return gameServerName;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * Widens the int field to long on return; the setter still takes an int, so values outside
         * the int range cannot be stored.
         */
        public long getGold() {
            return gold;
        }

        public String getGameType() {
            return gameType;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public boolean getCreatorWin() {
            return creatorWin;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public long getMatchWaitTimeOutTime() {
            return matchWaitTimeOutTime;
        }

        public long getMatchedTime() {
            return matchedTime;
        }

        public long getReadyTimeoutTime() {
            return readyTimeoutTime;
        }

        public long getSettleTime() {
            return settleTime;
        }

        public String getState() {
            return state;
        }

        public RoomEntity getRoom() {
            return room;
        }

        /**
         * Holds the creator's member id, display name, avatar and ready flag; ready defaults to
         * false until set.
         */
        public static class CreatorEntity implements Serializable {
            private String memberId;
            private String nickName;
            private String avatar;
            private boolean ready;

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setReady(boolean ready) {
                this.ready = ready;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public boolean getReady() {
                return ready;
            }
        }

        /**
         * Same fields and behavior as CreatorEntity, kept as its own type for the second player.
         */
        public static class JoinerEntity implements Serializable {
            private String memberId;
            private String nickName;
            private String avatar;
            private boolean ready;

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setReady(boolean ready) {
                this.ready = ready;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public boolean getReady() {
                return ready;
            }
        }

        /**
         * Only a name and password pair; no other room data is held here.
         */
        public static class RoomEntity implements Serializable {
            private String name;
            private String password;

            public void setName(String name) {
                this.name = name;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getName() {
                return name;
            }

            public String getPassword() {
                return password;
            }
        }
    }
}
