/*
 * Holds one contact's distance from the viewer, whether the viewer follows them, and the member as
 * a FriendInfoBean.
 */
package com.melmebex.pandaking.model;

public class ContactInfoModel extends BaseModel {

    private double distance;
    private boolean isFollow;
    private FansFriendModel.FriendInfoBean member;

    public double getDistance() { return distance; }
    public boolean isIsFollow() { return isFollow; }
    public FansFriendModel.FriendInfoBean getMember() { return member; }
}
