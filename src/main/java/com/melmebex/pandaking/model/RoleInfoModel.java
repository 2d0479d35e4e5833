package com.melmebex.pandaking.model;

/**
 * A bound lol role: the game user as in HomeLolModel, its stats and the gold it earned.
 */
public class RoleInfoModel extends BaseModel {

    private int goldCount;
    private HomeLolModel.MemberLOLGameUserEntity memberLOLGameUser;
    private StatsBean stats;

    public int getGoldCount() { return goldCount; }
    public HomeLolModel.MemberLOLGameUserEntity getMemberLOLGameUser() { return memberLOLGameUser; }
    public StatsBean getStats() { return stats; }

    public static class StatsBean extends HomeLolModel.StatsEntity {
        private int mvpCount;

        public int getMvpCount() { return mvpCount; }
    }
}
