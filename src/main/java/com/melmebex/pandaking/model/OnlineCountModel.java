/*
 * Carries a single member count through a getter and setter that store it unchanged.
 */
package com.melmebex.pandaking.model;

public class OnlineCountModel extends BaseModel {

    private int membersCount;

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }
}
