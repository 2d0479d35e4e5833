/*
 * Holds a stake quote: the current odds as a float, the member's maximum stake gold and the
 * balance. The getters return values as set, 0 by default, and nothing here caps a stake at
 * memberMaxStakeGold or at balance.
 */
package com.melmebex.pandaking.model;

public class StakeGuessModel extends BaseModel {

    private float oddsOnPoint;
    private int memberMaxStakeGold;
    private int balance;

    public float getOddsOnPoint() {
        return oddsOnPoint;
    }

    public void setOddsOnPoint(float oddsOnPoint) {
        this.oddsOnPoint = oddsOnPoint;
    }

    public int getMemberMaxStakeGold() {
        return memberMaxStakeGold;
    }

    public void setMemberMaxStakeGold(int memberMaxStakeGold) {
        this.memberMaxStakeGold = memberMaxStakeGold;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
