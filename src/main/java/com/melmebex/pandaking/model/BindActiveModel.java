/*
 * Adds two counts and an award flag to BaseModel's code and msg.
 */
package com.melmebex.pandaking.model;

public class BindActiveModel extends BaseModel {

    private int activatedTimes;
    private int limitTimes;
    private boolean canGetAward;

    public void setActivatedTimes(int activatedTimes) {
        this.activatedTimes = activatedTimes;
    }

    public void setLimitTimes(int limitTimes) {
        this.limitTimes = limitTimes;
    }

    /**
     * Stored as given; the class does not derive it from activatedTimes against limitTimes, so the
     * three can disagree.
     */
    public void setCanGetAward(boolean canGetAward) {
        this.canGetAward = canGetAward;
    }

    public int getActivatedTimes() {
        return activatedTimes;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public boolean getCanGetAward() {
        return canGetAward;
    }
}
