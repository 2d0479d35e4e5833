/*
 * Holds the detail of one two-sided guess between a left and a right team, as a bean extending
 * BaseModel that is filled and read only through its setters and getters. Each side is its own
 * nested type with the same seven fields: name, icon, stake flag, rate, betting cap, support count
 * and wager name. The two team getters create an empty side on first read when none is stored and
 * keep it, so later reads return that same object and callers need no null check.
 */
package com.melmebex.pandaking.model;

public class GameGuessDetailModel extends BaseModel {

    /**
     * Starts null; getTeamLeft replaces a null with a new empty TeamLeftBean, so outside code
     * never sees null through the getter.
     */
    private TeamLeftBean teamLeft;
    private int joinCount;

    private boolean remind;
    private String bettingPool;
    private String lotteryId;
    private String matchName;
    /**
     * Kept as a long with no unit applied here; the setter stores the value as given, with no
     * range check.
     */
    private long leftTime;


    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    private String matchFormat;
    private long beginTime;
    private String lotteryStatus;

    /**
     * Lazily creates the right side. After setTeamRight(null) the next call still returns a new
     * empty bean, not null. A value then set on that bean stays, because the new object is stored
     * in the field.
     */
    public TeamRightBean getTeamRight() {
        if (teamRight == null) {
            teamRight = new TeamRightBean();
        }
        return teamRight;

    }

    public void setTeamRight(TeamRightBean teamRight) {
        this.teamRight = teamRight;
    }

    /**
     * Declared below its accessors; field position in a Java class does not change how the
     * accessors reach it.
     */
    private TeamRightBean teamRight;

    /**
     * Same lazy rule as getTeamRight, so reading and then setting fields on the returned object
     * writes straight into this model.
     */
    public TeamLeftBean getTeamLeft() {
        if (teamLeft == null) {
            teamLeft = new TeamLeftBean();
        }
        return teamLeft;
    }

    public void setTeamLeft(TeamLeftBean teamLeft) {
        this.teamLeft = teamLeft;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public String getMatchFormat() {
        return matchFormat;
    }

    public void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }

    public String getLotteryStatus() {
        return lotteryStatus;
    }

    public void setLotteryStatus(String lotteryStatus) {
        this.lotteryStatus = lotteryStatus;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getBettingPool() {
        return bettingPool;
    }

    public void setBettingPool(String bettingPool) {
        this.bettingPool = bettingPool;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    /**
     * Left side of the guess. A new instance holds null strings, false for hasStake and zero for
     * rate, bettingMax and support. It is a separate type from TeamRightBean even though the
     * fields match, so one cannot be assigned where the other is expected.
     */
    public static class TeamLeftBean {

        private String teamName;
        private String icon;
        private boolean hasStake;
        private double rate;
        private int bettingMax;

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public String getWagerName() {
            return wagerName;
        }

        public void setWagerName(String wagerName) {
            this.wagerName = wagerName;
        }

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        /**
         * Declared after their accessors, which read and write them as usual.
         */
        private String wagerName;
        private int support;


        public int getBettingMax() {
            return bettingMax;
        }

        public void setBettingMax(int bettingMax) {
            this.bettingMax = bettingMax;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Accessor pair isHasStake/setHasStake makes the bean property name hasStake, matching the
         * field.
         */
        public boolean isHasStake() {
            return hasStake;
        }

        public void setHasStake(boolean hasStake) {
            this.hasStake = hasStake;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }

    /**
     * Right side of the guess, with the same fields and defaults as TeamLeftBean but as its own
     * type.
     */
    public static class TeamRightBean {

        private String teamName;
        private String icon;
        private double rate;
        private int bettingMax;
        private int support;

        private boolean hasStake;
        private String wagerName;

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public String getWagerName() {
            return wagerName;
        }

        public void setWagerName(String wagerName) {
            this.wagerName = wagerName;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public int getBettingMax() {
            return bettingMax;
        }

        public void setBettingMax(int bettingMax) {
            this.bettingMax = bettingMax;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isHasStake() {
            return hasStake;
        }

        public void setHasStake(boolean hasStake) {
            this.hasStake = hasStake;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
