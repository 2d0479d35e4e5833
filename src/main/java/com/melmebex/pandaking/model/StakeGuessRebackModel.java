/*
 * Carries a stake reply's change flag and current odds as a float. Both accessor pairs copy values
 * unchanged, and the defaults are false and 0.
 */
package com.melmebex.pandaking.model;

public class StakeGuessRebackModel extends BaseModel {
    private boolean isChange;
    private float CurrentOdds;

    public boolean isIsChange() {
        return isChange;
    }

    public void setIsChange(boolean isChange) {
        this.isChange = isChange;
    }

    public float getCurrentOdds() {
        return CurrentOdds;
    }

    public void setCurrentOdds(float CurrentOdds) {
        this.CurrentOdds = CurrentOdds;
    }
}
