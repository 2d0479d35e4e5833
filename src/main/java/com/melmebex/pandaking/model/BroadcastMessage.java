/*
 * Mutable message of a key, two strings, two doubles and an Object.
 */
package com.melmebex.pandaking.model;

public class BroadcastMessage {

    public String what;
    public String value;
    public double arg1;
    public double arg2;
    public Object obj;
    public String value2;

    /**
     * Builds a new instance on each call; nothing is pooled.
     */
    public static BroadcastMessage obtain() {
        return new BroadcastMessage();
    }
}
