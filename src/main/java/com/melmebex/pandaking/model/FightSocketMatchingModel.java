/*
 * Describes a match found through the socket: the ground, mate and opponent ids, an int balance
 * and a game time held as a long.
 */
package com.melmebex.pandaking.model;

public class FightSocketMatchingModel extends BaseModel {

    private int balance;
    private long gameTime;
    private String groundId;
    private String mateId;
    private String opponentId;

    public int getBalance() { return balance; }
    public long getGameTime() { return gameTime; }
    public String getGroundId() { return groundId; }
    public String getMateId() { return mateId; }
    public String getOpponentId() { return opponentId; }
}
