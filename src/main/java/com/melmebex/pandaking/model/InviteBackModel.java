/*
 * Holds invite totals: an invited count, totalAward and invitedAward amounts, a count of activated
 * game users, and a nickname, each with a plain getter and setter.
 */
package com.melmebex.pandaking.model;

public class InviteBackModel extends BaseModel {
    private int invitedCount;
    private int totalAward;

    public int getInvitedCount() {
        return invitedCount;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public int getTotalAward() {
        return totalAward;
    }

    public void setTotalAward(int totalAward) {
        this.totalAward = totalAward;
    }

    public int getInvitedAward() {
        return invitedAward;
    }

    public void setInvitedAward(int invitedAward) {
        this.invitedAward = invitedAward;
    }

    public int getActivateGameUserCount() {
        return activateGameUserCount;
    }

    public void setActivateGameUserCount(int activateGameUserCount) {
        this.activateGameUserCount = activateGameUserCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Declared after the accessors, which makes no difference in Java: fields are initialized
     * before any method runs, and all start at 0 or null.
     */
    private int invitedAward;
    private int activateGameUserCount;
    private String nickname;
}
