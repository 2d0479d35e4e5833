/*
 * Models one page of hero guess records: page number, item counts, page count, previous and next
 * flags, and a list of ItemsEntity. Each entry holds numeric fields, a member record and a stake
 * record. getMember creates an empty member on first read, but getStakeInfo returns whatever is
 * stored, which may be null. Boolean getters here use a get prefix instead of is. Java bean
 * introspection accepts that for booleans, so the property names stay hasPreviousPage,
 * hasNextPage, enable, draw and win.
 */
package com.melmebex.pandaking.model;

import java.util.List;

public class HeroGuessInvestModel {

    /**
     * The paging values are stored independently. Nothing here derives pageCount from
     * totalItemsCount and pageItemsCount, or sets hasNextPage from pageNum and pageCount, so they
     * agree only if the caller sets them to agree.
     */
    private int pageNum;
    private int totalItemsCount;
    private int pageItemsCount;
    private boolean hasPreviousPage;
    private int pageCount;
    private boolean hasNextPage;

    /**
     * Null until setItems is called; getItems has no lazy guard and returns the stored list
     * itself.
     */
    private List<ItemsEntity> items;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setPageItemsCount(int pageItemsCount) {
        this.pageItemsCount = pageItemsCount;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public int getPageItemsCount() {
        return pageItemsCount;
    }

    /**
     * A get prefix on a boolean getter still names the property hasPreviousPage under Java bean
     * rules.
     */
    public boolean getHasPreviousPage() {
        return hasPreviousPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * One record in the page. Its int fields default to zero, while member and stakeInfo stay null
     * until set. getMember hides a null member, but getStakeInfo does not.
     */
    public static class ItemsEntity {

        private long dayTime;
        private int lotteryNum;

        /**
         * Accessors for nameLength come before the field; nickLength is a separate field with its
         * own accessors.
         */
        public int getNameLength() {
            return nameLength;
        }

        public void setNameLength(int nameLength) {
            this.nameLength = nameLength;
        }

        private int nameLength;
        private MemberEntity member;
        private int goldPrice;
        private int far;
        private int nickLength;
        private StakeInfoEntity stakeInfo;
        private String id;

        public int getCamp() {
            return camp;
        }

        public void setCamp(int camp) {
            this.camp = camp;
        }

        /**
         * The accessor pair is named getMianProperty/setMianProperty but reads and writes the
         * field mainProperty. Code that binds by accessor names sees a property mianProperty,
         * while code that binds by field names sees mainProperty.
         */
        public int getMianProperty() {
            return mainProperty;
        }

        public void setMianProperty(int mainProperty) {
            this.mainProperty = mainProperty;
        }

        /**
         * Plain ints with no range check; both default to 0.
         */
        private int camp;
        private int mainProperty;

        public void setId(String id) {
            this.id = id;
        }

        public void setDayTime(long dayTime) {
            this.dayTime = dayTime;
        }

        public void setLotteryNum(int lotteryNum) {
            this.lotteryNum = lotteryNum;
        }

        public void setMember(MemberEntity member) {
            this.member = member;
        }

        public void setGoldPrice(int goldPrice) {
            this.goldPrice = goldPrice;
        }

        public void setFar(int far) {
            this.far = far;
        }

        public void setNickLength(int nickLength) {
            this.nickLength = nickLength;
        }

        public void setStakeInfo(StakeInfoEntity stakeInfo) {
            this.stakeInfo = stakeInfo;
        }

        public String getId() {
            return id;
        }

        public long getDayTime() {
            return dayTime;
        }

        public int getLotteryNum() {
            return lotteryNum;
        }

        /**
         * Creates and stores an empty MemberEntity when none is held, so getMember().getNickname()
         * gives null rather than throwing.
         */
        public MemberEntity getMember() {
            if (member == null) {
                member = new MemberEntity();
            }
            return member;
        }

        public int getGoldPrice() {
            return goldPrice;
        }

        public int getFar() {
            return far;
        }

        public int getNickLength() {
            return nickLength;
        }

        /**
         * No lazy creation here: until setStakeInfo is called this returns null, so callers must
         * check it before reading stake fields.
         */
        public StakeInfoEntity getStakeInfo() {
            return stakeInfo;
        }

        /**
         * Member record for one entry. String fields start null, age and registerTime start at 0,
         * and enable starts false.
         */
        public static class MemberEntity {

            private String id;
            private String nickname;
            /**
             * cellphone, qq, weChat, signature and address are typed Object, so any value type can
             * be stored. A caller must check the runtime type before treating one as a string or
             * number.
             */
            private Object cellphone;
            private String gender;
            private int age;
            private Object qq;
            private Object weChat;
            private Object signature;
            private Object address;
            private String avatar;
            private long registerTime;
            private boolean enable;

            public void setId(String id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setCellphone(Object cellphone) {
                this.cellphone = cellphone;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setQq(Object qq) {
                this.qq = qq;
            }

            public void setWeChat(Object weChat) {
                this.weChat = weChat;
            }

            public void setSignature(Object signature) {
                this.signature = signature;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setRegisterTime(long registerTime) {
                this.registerTime = registerTime;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getCellphone() {
                return cellphone;
            }

            public String getGender() {
                return gender;
            }

            public int getAge() {
                return age;
            }

            public Object getQq() {
                return qq;
            }

            public Object getWeChat() {
                return weChat;
            }

            public Object getSignature() {
                return signature;
            }

            public Object getAddress() {
                return address;
            }

            public String getAvatar() {
                return avatar;
            }

            public long getRegisterTime() {
                return registerTime;
            }

            /**
             * Boolean getter with a get prefix; the bean property name stays enable.
             */
            public boolean getEnable() {
                return enable;
            }
        }

        /**
         * Stake record for one entry. The draw and win flags are stored separately, and nothing
         * here stops both from being true. winGold is stored as given, not computed from gold and
         * odds; for example gold 100 at odds 1.5 does not set winGold to 150 here.
         */
        public static class StakeInfoEntity {


            private long stakeTime;
            private boolean draw;
            private int winGold;
            private boolean win;
            /**
             * Plain int with no defined set of values in this class.
             */
            private int chosen;
            private int gold;
            private double odds;

            public void setChosen(int chosen) {
                this.chosen = chosen;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public void setStakeTime(long stakeTime) {
                this.stakeTime = stakeTime;
            }

            public void setDraw(boolean draw) {
                this.draw = draw;
            }

            public void setWinGold(int winGold) {
                this.winGold = winGold;
            }

            public void setOdds(double odds) {
                this.odds = odds;
            }

            public void setWin(boolean win) {
                this.win = win;
            }

            public int getChosen() {
                return chosen;
            }

            public int getGold() {
                return gold;
            }

            public long getStakeTime() {
                return stakeTime;
            }

            public boolean getDraw() {
                return draw;
            }

            public int getWinGold() {
                return winGold;
            }

            public double getOdds() {
                return odds;
            }

            public boolean getWin() {
                return win;
            }
        }
    }


}
