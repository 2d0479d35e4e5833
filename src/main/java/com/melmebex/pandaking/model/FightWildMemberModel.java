package com.melmebex.pandaking.model;

/**
 * Holds one participant: gold, nick name, an int index, an avatar string and a member id.
 */
public class FightWildMemberModel extends BaseModel{

    private int gold;
    private String nickName;
    private int index;
    private String avatar;
    private String memberId;

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getGold() {
        return gold;
    }

    public String getNickName() {
        return nickName;
    }

    public int getIndex() {
        return index;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Swaps a null id for "" and keeps it, so the result is safe to call equals on, and once
     * replaced the field stays "" until setMemberId runs again.
     */
    public String getMemberId() {

        if (memberId==null){
            memberId = "";
        }

        return memberId;
    }
}
