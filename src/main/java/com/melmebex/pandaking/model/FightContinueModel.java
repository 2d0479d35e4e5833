/*
 * Holds the state for continuing into a new game: the member's and opponent's balances, the new
 * game's id, start time and game time, and an int type. It is plain storage with no logic. Numbers
 * read 0 and newGameId reads null until set.
 */
package com.melmebex.pandaking.model;

public class FightContinueModel extends BaseModel {

    private int opponentBalance;
    private int newGameGameTime;
    private String newGameId;
    private int memberBalance;
    /**
     * A long, while newGameGameTime is an int, so the two are not interchangeable without a cast.
     */
    private long newGameStartTime;
    private int type;

    public int getOpponentBalance() {
        return opponentBalance;
    }

    public void setOpponentBalance(int opponentBalance) {
        this.opponentBalance = opponentBalance;
    }

    public int getNewGameGameTime() {
        return newGameGameTime;
    }

    public void setNewGameGameTime(int newGameGameTime) {
        this.newGameGameTime = newGameGameTime;
    }

    public String getNewGameId() {
        return newGameId;
    }

    public void setNewGameId(String newGameId) {
        this.newGameId = newGameId;
    }

    public int getMemberBalance() {
        return memberBalance;
    }

    public void setMemberBalance(int memberBalance) {
        this.memberBalance = memberBalance;
    }

    public long getNewGameStartTime() {
        return newGameStartTime;
    }

    public void setNewGameStartTime(long newGameStartTime) {
        this.newGameStartTime = newGameStartTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
