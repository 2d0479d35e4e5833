/*
 * Holds three integer totals behind plain accessors with no checks; each reads 0 until its setter
 * runs, and setters store any int, negatives included.
 */
package com.melmebex.pandaking.model;

public class AssetsModel {
    private int totalBamboo;
    private int totalGold;
    private int cerNotUsedCount;

    public void setTotalBamboo(int totalBamboo) {
        this.totalBamboo = totalBamboo;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }

    public void setCerNotUsedCount(int cerNotUsedCount) {
        this.cerNotUsedCount = cerNotUsedCount;
    }

    public int getTotalBamboo() {
        return totalBamboo;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public int getCerNotUsedCount() {
        return cerNotUsedCount;
    }
}
