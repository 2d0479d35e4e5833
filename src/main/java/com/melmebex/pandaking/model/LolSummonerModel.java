/*
 * Holds one summoner's game statistics and the member's linked game account, as StatsBean and
 * MemberLOLGameUserBean, with a LolGameUserBean nested inside the latter. Each object getter
 * creates and stores an empty nested object when its field is null. Callers can therefore chain
 * getMemberLOLGameUser().getLolGameUser() without null checks, and later calls return the same
 * instance.
 */
package com.melmebex.pandaking.model;

public class LolSummonerModel extends BaseModel {

    private StatsBean stats;
    private MemberLOLGameUserBean memberLOLGameUser;

    /**
     * On the first call with no stats set, this stores and returns a StatsBean whose counts are
     * all 0 and whose rates are 0.0. After setStats(null), the next call creates a fresh one.
     */
    public StatsBean getStats() {
        if (stats == null) {
            stats = new StatsBean();
        }
        return stats;
    }

    public void setStats(StatsBean stats) {
        this.stats = stats;
    }

    public MemberLOLGameUserBean getMemberLOLGameUser() {
        if (memberLOLGameUser == null) {
            memberLOLGameUser = new MemberLOLGameUserBean();
        }
        return memberLOLGameUser;
    }

    public void setMemberLOLGameUser(MemberLOLGameUserBean memberLOLGameUser) {
        this.memberLOLGameUser = memberLOLGameUser;
    }

    public static class StatsBean {

        public int kill;
        public int death;
        public int assists;
        public float kda;
        public double winRate;
        public int gameCount;
        public int winGameCount;
        public int loseGameCount;

        public int superKill;
        public int threeKill;
        public int fourKill;
        public int fiveKill;

    }

    public static class MemberLOLGameUserBean {

        /**
         * id, gameId and memberId start as empty strings rather than null, while avatar and state
         * start as null.
         */
        public String id="";
        public String avatar;
        public String gameId="";
        public String memberId="";
        public String state;
        public boolean enabled;
        private LolGameUserBean lolGameUser;

        public LolGameUserBean getLolGameUser() {
            if (lolGameUser == null) {
                lolGameUser = new LolGameUserBean();
            }
            return lolGameUser;
        }

        public void setLolGameUser(LolGameUserBean lolGameUser) {
            this.lolGameUser = lolGameUser;
        }

        public static class LolGameUserBean {

            /**
             * Every string field except avatar defaults to an empty string; fightingCapacity,
             * grade and gradeLevel default to 0.
             */
            public String gameUserId="";
            public String gameServerId="";
            public String avatar;
            public int fightingCapacity;
            public String roleName="";
            public String serverName="";
            public String telecomLine="";
            public int grade;
            public int gradeLevel;
        }
    }
}
