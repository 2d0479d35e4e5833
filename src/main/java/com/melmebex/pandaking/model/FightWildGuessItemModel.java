package com.melmebex.pandaking.model;

/**
 * One guess option: name, String type, double odds, the member's own stake, the total stake and an
 * int target. FightWildModel's GuessItemInfoEntity uses one of these for each option it lists.
 */
public class FightWildGuessItemModel extends BaseModel{

    private int memberStake;
    /**
     * A double, so odds such as 1.95 keep their fraction; the stakes are whole ints.
     */
    private double odds;
    private String name;
    private String type;
    private int totalStake;
    private int target;

    public void setMemberStake(int memberStake) {
        this.memberStake = memberStake;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTotalStake(int totalStake) {
        this.totalStake = totalStake;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getMemberStake() {
        return memberStake;
    }

    public double getOdds() {
        return odds;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getTotalStake() {
        return totalStake;
    }

    public int getTarget() {
        return target;
    }

}
