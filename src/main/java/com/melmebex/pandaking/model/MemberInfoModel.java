/*
 * Combines a member's UserModel, a LolInfoEntity with one game-account summary, and public flags
 * for which games are bound. Unlike most models here, it does not extend BaseModel. getMemberInfo
 * lazily creates an empty UserModel, but getLolInfo returns its field unchanged, so callers must
 * check that result for null.
 */
package com.melmebex.pandaking.model;

public class MemberInfoModel {
    private UserModel memberInfo;
    private LolInfoEntity lolInfo;
    public boolean isBindKing;
    public boolean isBindLOL;
    public boolean isBindDota2;
    public boolean isBindCS;
    public boolean isBindOW;
    public boolean closeBindLOLGameUser;

    /**
     * If memberInfo is null, a new UserModel is stored and then returned, so changes made to it
     * stay on this model and later calls see them.
     */
    public UserModel getMemberInfo() {
        if (memberInfo == null) {
            memberInfo = new UserModel();
        }
        return memberInfo;
    }

    public void setMemberInfo(UserModel memberInfo) {
        this.memberInfo = memberInfo;
    }

    /**
     * There is no lazy creation here: this returns null until setLolInfo is called with a value.
     */
    public LolInfoEntity getLolInfo() {
        return lolInfo;
    }

    public void setLolInfo(LolInfoEntity lolInfo) {
        this.lolInfo = lolInfo;
    }

    /**
     * Declared as an inner, non-static class, so Java requires an enclosing MemberInfoModel
     * instance to construct it, for example model.new LolInfoEntity().
     */
    public class LolInfoEntity {
        private String gameUserName;
        private String gameUserAvatar;
        private double kda;
        private double winRate;
        private String state;
        /**
         * grade is a String here, while kda and winRate are doubles and gameCount is an int.
         */
        private String grade;
        private int gameCount;

        private String gameServerName;
        private String lolGameUserId;

        public void setGameUserName(String gameUserName) {
            this.gameUserName = gameUserName;
        }

        public void setGameUserAvatar(String gameUserAvatar) {
            this.gameUserAvatar = gameUserAvatar;
        }

        public void setKda(double kda) {
            this.kda = kda;
        }

        public void setWinRate(double winRate) {
            this.winRate = winRate;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setGameCount(int gameCount) {
            this.gameCount = gameCount;
        }

        public String getGameUserName() {
            return gameUserName;
        }

        public String getGameUserAvatar() {
            return gameUserAvatar;
        }

        public double getKda() {
            return kda;
        }

        public double getWinRate() {
            return winRate;
        }

        public String getState() {
            return state;
        }

        public String getGrade() {
            return grade;
        }

        public int getGameCount() {
            return gameCount;
        }

        public String getGameServerName() {
            return gameServerName;
        }

        public void setGameServerName(String gameServerName) {
            this.gameServerName = gameServerName;
        }

        public String getLolGameUserId() {
            return lolGameUserId;
        }

        public void setLolGameUserId(String lolGameUserId) {
            this.lolGameUserId = lolGameUserId;
        }
    }
}
