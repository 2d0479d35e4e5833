/*
 * Holds one entry of a combat history as plain mutable fields: a member's nick name and avatar, a
 * game user name, the combat's id, name and state, and a start time. Every setter stores its
 * argument unchecked, so an unset string reads back as null and an unset startTime as 0.
 */
package com.melmebex.pandaking.model;

public class PubgYueZhanHistoryModel {

    public void setNickName(String nickName){this.nickName=nickName;}
    public void setAvatar(String avatar){this.avatar=avatar;}
    public void setGameUserName(String name){this.gameUserName=name;}
    public void setCombatId(String id){this.combatId=id;}
    public void setCombatName(String name){this.combatName=name;}
    public void setState(String state){this.state=state;}
    public void setStartTime(long time){this.startTime=time;}

    private String nickName;
    private String avatar;
    private String gameUserName;
    private String combatId;
    private String combatName;
    private String state;
    private long startTime;

    public String getNickName(){return nickName;}
    public String getAvatar(){return avatar;}
    public String getGameUserName(){return gameUserName;}
    public String getCombatId(){return combatId;}
    public String getCombatName(){return combatName;}
    public String getState(){return state;}
    public long getStartTime(){return startTime;}
}
