/*
 * A public-field message. obtain() returns a fresh instance with every string null and gold 0, so
 * each sender fills only what it needs.
 */
package com.melmebex.pandaking.model;

public class SocketMessage {

    public static SocketMessage obtain(){
        return new SocketMessage();
    }

    public String type;
    public int gold;
    public String matchId;
    public String guessId;
    public String key;
    public String token;
    public String guessItemType;


}
