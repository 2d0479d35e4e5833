/*
 * Sums up the member's guesses: the number of guesses, the number of wins and the profit, all ints
 * defaulting to 0.
 */
package com.melmebex.pandaking.model;

public class MyGuessTitleModel extends BaseModel {

    private int times;
    private int winTimes;
    private int profit;

    public int getTimes() { return times; }
    public int getWinTimes() { return winTimes; }
    public int getProfit() { return profit; }
}
