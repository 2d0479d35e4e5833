/*
 * Session values start as empty strings and port 0, so a read never sees null until a field is
 * reassigned.
 */
package com.melmebex.pandaking.model;

/**
 * 用户session表征
 */
public class SessionModel {
    public String memberId = "";
    public String token = "";
    public String status = "";
    public String socketAddress = "";
    public int socketPort = 0;
}
