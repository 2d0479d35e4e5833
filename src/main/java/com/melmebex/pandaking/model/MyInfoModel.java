/*
 * Holds the member's own profile: gold, bamboo, fan and follow counts, and a MemberBean that adds
 * an address to the FriendInfoBean fields. The address nests province, city and district, each a
 * NameBean holding only a name. Reading a city name therefore passes through member, address and
 * city, and any of them may be null.
 */
package com.melmebex.pandaking.model;

public class MyInfoModel extends BaseModel {

    private int gold;
    private int bamboo;
    private int fans;
    private int follow;
    private MemberBean member;

    public int getGold() { return gold; }
    public int getBamboo() { return bamboo; }
    public int getFans() { return fans; }
    public int getFollow() { return follow; }
    public MemberBean getMember() { return member; }

    public static class MemberBean extends FansFriendModel.FriendInfoBean {
        private AddressBean address;

        public AddressBean getAddress() { return address; }
    }

    public static class AddressBean {
        private NameBean province;
        private NameBean city;
        private NameBean district;

        public NameBean getProvince() { return province; }
        public NameBean getCity() { return city; }
        public NameBean getDistrict() { return district; }
    }

    public static class NameBean {
        private String name;

        public String getName() { return name; }
    }
}
