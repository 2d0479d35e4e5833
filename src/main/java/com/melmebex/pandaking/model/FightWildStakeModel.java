/*
 * Holds one stake entry: a gold amount, an index and a target, all ints. It is the element type of
 * JungleGuessInfoEntity.stakeInfos and, unlike the other fight models, does not extend BaseModel.
 */
package com.melmebex.pandaking.model;

public class FightWildStakeModel {

    private int gold;
    private int index;
    private int target;

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getGold() {
        return gold;
    }

    public int getIndex() {
        return index;
    }

    public int getTarget() {
        return target;
    }
}
