/*
 * Holds summary data for one match guess: match and main-guess ids, match start and remaining
 * time, a status string, a remind flag, a group id, a background picture and the two teams. It
 * extends BaseModel and has only plain accessors. The team getters build an empty side on first
 * read when none is set. Its nested team types carry only name and icon, and they are separate
 * from the same-named types in the detail model.
 */
package com.melmebex.pandaking.model;

public class GameGuessInfoModel extends BaseModel {

    private TeamLeftBean teamLeft;
    /**
     * Long id with no meaning given here; it defaults to 0 until set.
     */
    private long imGroupId;
    private TeamRightBean teamRight;
    private boolean remind;
    private String mainGuessId;
    private long matchLeftTime;
    private long matchStartTime;
    private String matchStatus;
    private String matchId;

    public long getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(long matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public long getMatchLeftTime() {
        return matchLeftTime;
    }

    public void setMatchLeftTime(long matchLeftTime) {
        this.matchLeftTime = matchLeftTime;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }


    public long getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(long imGroupId) {
        this.imGroupId = imGroupId;
    }


    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public String getMainGuessId() {
        return mainGuessId;
    }

    public void setMainGuessId(String mainGuessId) {
        this.mainGuessId = mainGuessId;
    }

    /**
     * Creates and stores an empty TeamLeftBean if none is held, so getTeamLeft().getTeamName() on
     * a fresh model gives null instead of throwing.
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

    public TeamRightBean getTeamRight() {
        if (teamRight == null) {
            teamRight = new TeamRightBean();
        }
        return teamRight;
    }

    public void setTeamRight(TeamRightBean teamRight) {
        this.teamRight = teamRight;
    }

    public String getGameBackgroundPic() {
        return gameBackgroundPic;
    }

    public void setGameBackgroundPic(String gameBackgroundPic) {
        this.gameBackgroundPic = gameBackgroundPic;
    }

    /**
     * Declared after its accessors; null until setGameBackgroundPic is called.
     */
    private String gameBackgroundPic;

    /**
     * Minimal team view with only name and icon, both null on a new instance.
     */
    public static class TeamLeftBean {

        private String teamName;
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }

    /**
     * Same shape as TeamLeftBean, kept as a separate type for the right side.
     */
    public static class TeamRightBean {

        private String teamName;
        private String icon;


        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
