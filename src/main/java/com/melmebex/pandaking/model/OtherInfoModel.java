/*
 * Describes another member's profile as the viewer sees it: the member bean with an address and
 * bound games, the IM and game identities, gold and bamboo balances, fan and follow counts, the
 * latest stake time, the level needed to give gold, and whether the viewer follows them.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class OtherInfoModel extends BaseModel {

    private MemberBean member;
    private String imUserId;
    private String gameUserName;
    private double goldBalance;
    private double bambooBalance;
    private int fans;
    private int follow;
    private long latestStakeTime;
    /**
     * The level the viewer needs before gold can be given to this member.
     */
    private int transferGoldLevel;
    private boolean isFollow;

    public MemberBean getMember() { return member; }
    public String getImUserId() { return imUserId; }
    public String getGameUserName() { return gameUserName; }
    public double getGoldBalance() { return goldBalance; }
    public double getBambooBalance() { return bambooBalance; }
    public int getFans() { return fans; }
    public int getFollow() { return follow; }
    public long getLatestStakeTime() { return latestStakeTime; }
    public int getTransferGoldLevel() { return transferGoldLevel; }
    public boolean isIsFollow() { return isFollow; }
    /**
     * The only setter, so a caller can flip the follow flag in place while every other field stays
     * as loaded.
     */
    public void setIsFollow(boolean isFollow) { this.isFollow = isFollow; }

    public static class MemberBean extends FansFriendModel.FriendInfoBean {
        private Address address;
        /**
         * Typed as Object, so this model fixes nothing about the shape of a bound game; it starts
         * empty.
         */
        private List<Object> bindGames = new ArrayList<>();

        public Address getAddress() { return address; }
        public List<Object> getBindGames() { return bindGames; }

        /**
         * Adds nothing to MyInfoModel.AddressBean; it gives the address its own nested type.
         */
        public static class Address extends MyInfoModel.AddressBean {
        }
    }
}
