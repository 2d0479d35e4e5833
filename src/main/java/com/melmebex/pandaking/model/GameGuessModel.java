/*
 * Also carries the page number. Each match keeps its two teams as TeamBean, and each guess keeps
 * its two sides as LotteryBean. Four values have setters: match status, match left time, guess
 * left time and the local expand flag. A page already loaded can therefore be updated in place
 * without being rebuilt. Every list starts empty, so no level of the tree needs a null check on
 * its list.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of match guesses, grouped by day (LotteryListBean), then by match (SubListBean), then by
 * guess (LotteryDetailListBean).
 */
public class GameGuessModel extends BaseModel {

    private int page;
    /**
     * Each entry is one day. An empty page gives an empty list, not null.
     */
    private List<LotteryListBean> lotteryList = new ArrayList<>();

    public int getPage() { return page; }
    public List<LotteryListBean> getLotteryList() { return lotteryList; }

    public static class LotteryListBean {
        /**
         * The day's time held as a long; this class does not format or parse it.
         */
        private long dateTime;
        private List<SubListBean> subList = new ArrayList<>();

        public long getDateTime() { return dateTime; }
        public List<SubListBean> getSubList() { return subList; }

        public static class SubListBean {
            private String matchId;
            private String matchName;
            private String matchFormat;
            private String matchStatus;
            private long matchLeftTime;
            private TeamBean teamLeft;
            private TeamBean teamRight;
            /**
             * Starts empty, so a match with no guesses still returns a list.
             */
            private List<LotteryDetailListBean> lotteryDetailList = new ArrayList<>();
            /**
             * Whether the row shows its guesses; local only, false until set.
             */
            private boolean expand;

            public String getMatchId() { return matchId; }
            public String getMatchName() { return matchName; }
            public String getMatchFormat() { return matchFormat; }
            public String getMatchStatus() { return matchStatus; }
            /**
             * Replaces the status string in place; no other field changes with it.
             */
            public void setMatchStatus(String matchStatus) { this.matchStatus = matchStatus; }
            public long getMatchLeftTime() { return matchLeftTime; }
            /**
             * One of the few writable fields, so the remaining time on a match already held can be
             * changed without loading a new page.
             */
            public void setMatchLeftTime(long matchLeftTime) { this.matchLeftTime = matchLeftTime; }
            public TeamBean getTeamLeft() { return teamLeft; }
            public TeamBean getTeamRight() { return teamRight; }
            public List<LotteryDetailListBean> getLotteryDetailList() { return lotteryDetailList; }
            public boolean isExpand() { return expand; }
            public void setExpand(boolean expand) { this.expand = expand; }

            public static class LotteryDetailListBean {
                private String id;
                private String lotteryTarget;
                private String lotteryStatus;
                private long leftTime;
                /**
                 * The two sides of one guess. Each side has a float rate, a subtitle and a victory
                 * flag. Both are null when absent.
                 */
                private LotteryBean lotteryLeft;
                private LotteryBean lotteryRight;

                public String getId() { return id; }
                public String getLotteryTarget() { return lotteryTarget; }
                public String getLotteryStatus() { return lotteryStatus; }
                public long getLeftTime() { return leftTime; }
                /**
                 * The guess's own remaining time, kept apart from the match's matchLeftTime;
                 * setting one leaves the other as it was.
                 */
                public void setLeftTime(long leftTime) { this.leftTime = leftTime; }
                public LotteryBean getLotteryLeft() { return lotteryLeft; }
                public LotteryBean getLotteryRight() { return lotteryRight; }
            }
        }
    }

    /**
     * Used for both teamLeft and teamRight. gameEnd is kept as a string and is not parsed here.
     */
    public static class TeamBean {
        private String name;
        private String icon;
        private String gameEnd;

        public String getName() { return name; }
        public String getIcon() { return icon; }
        public String getGameEnd() { return gameEnd; }
    }

    public static class LotteryBean {
        /**
         * A float, so a rate such as 1.85 keeps its fraction.
         */
        private float rate;
        private String subTitle;
        private boolean isVictory;

        public float getRate() { return rate; }
        public String getSubTitle() { return subTitle; }
        public boolean isIsVictory() { return isVictory; }
    }
}
