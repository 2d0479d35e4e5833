/*
 * Public fields for a member's level, experience values, last-level flag, unreceived task count
 * and an invite award string.
 */
package com.melmebex.pandaking.model;

public class MenuOtherModel extends BaseModel {

    public int unReceiveTaskCount;
    public int level;
    public int empiricValue;
    public int upGradeEmpiricValue;
    public boolean isLastLevel;
    public String inviteAward;
}
