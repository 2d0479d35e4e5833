/*
 * Describes a red packet as it is looked up: the sender's name and avatar, a message, and three
 * flags for whether it can be snatched, was snatched or has timed out.
 */
package com.melmebex.pandaking.model;

public class LookRedPacketsModel extends BaseModel {

    private String nickName;
    private String avatar;
    private String message;
    private boolean canSnatch;
    private boolean snatched;
    private boolean timeOut;

    public String getNickName() { return nickName; }
    public String getAvatar() { return avatar; }
    public String getMessage() { return message; }
    public boolean isCanSnatch() { return canSnatch; }
    public boolean isSnatched() { return snatched; }
    public boolean isTimeOut() { return timeOut; }
}
