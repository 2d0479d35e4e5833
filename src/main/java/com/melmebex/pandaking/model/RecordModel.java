/*
 * Holds one match record whose fields start as false and empty strings, so the getters never
 * return null. The class has getters only, so nothing in it changes these defaults.
 */
package com.melmebex.pandaking.model;

public class RecordModel {
    private boolean isVictory= false;      //是否为胜利
    private String datetime = "";          //比赛日期时间
    private String competition = "";       //赛事
    private String region = "";            //赛区

    public String getCompetition() {
        return competition;
    }

    public String getDatetime() {
        return datetime;
    }

    public boolean isVictory() {
        return isVictory;
    }

    public String getRegion() {
        return region;
    }
}
