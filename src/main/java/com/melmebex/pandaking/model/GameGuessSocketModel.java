/*
 * Carries one guess update as an int type plus an ItemsBean payload. The payload holds the two
 * team scores, support rates for points A and B, join and gold totals, a gold balance, a list of
 * guesses and a list of stakes. getItems creates the payload on first read. Both lists start as
 * empty ArrayLists, so a fresh payload yields empty lists unless a setter stores null. Each guess
 * has a left and a right side, also created lazily, with point, odds, stake count and win and
 * click flags.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class GameGuessSocketModel extends BaseModel {

    /**
     * Plain int; no values are defined or checked in this class.
     */
    private int type;
    private ItemsBean items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Creates and stores an empty ItemsBean when none is held, so callers always get a payload
     * object from this getter.
     */
    public ItemsBean getItems() {
        if (items == null) {
            items = new ItemsBean();
        }
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    /**
     * Payload of the update. A new instance has zero scores, rates, totals and balance, and two
     * empty lists.
     */
    public static class ItemsBean {

        private int teamBScore;
        private int teamAScore;
        /**
         * The A and B rates are stored independently; nothing here keeps them summing to any
         * total.
         */
        private double mainGuessPointASupportRate;
        private int totalJoinCount;
        private double mainGuessPointBSupportRate;
        private int totalGoldCount;
        /**
         * Initialised at construction so a fresh payload gives empty lists. Unlike getItems, the
         * list getters have no null guard, so after setGuessList(null) getGuessList returns null.
         */
        private List<GuessListBean> guessList = new ArrayList<>();
        private List<StakeListBean> stakeList = new ArrayList<>();
        /**
         * A double, while totalGoldCount is an int, so the balance can hold fractional values that
         * the total cannot.
         */
        private double goldBalance;

        public double getGoldBalance() {
            return goldBalance;
        }

        public void setGoldBalance(double goldBalance) {
            this.goldBalance = goldBalance;
        }

        public double getMainGuessPointBSupportRate() {
            return mainGuessPointBSupportRate;
        }

        public void setMainGuessPointBSupportRate(double mainGuessPointBSupportRate) {
            this.mainGuessPointBSupportRate = mainGuessPointBSupportRate;
        }

        public int getTotalJoinCount() {
            return totalJoinCount;
        }

        public void setTotalJoinCount(int totalJoinCount) {
            this.totalJoinCount = totalJoinCount;
        }

        public int getTotalGoldCount() {
            return totalGoldCount;
        }

        public void setTotalGoldCount(int totalGoldCount) {
            this.totalGoldCount = totalGoldCount;
        }

        public int getTeamAScore() {
            return teamAScore;
        }

        public void setTeamAScore(int teamAScore) {
            this.teamAScore = teamAScore;
        }

        public int getTeamBScore() {
            return teamBScore;
        }

        public void setTeamBScore(int teamBScore) {
            this.teamBScore = teamBScore;
        }

        public double getMainGuessPointASupportRate() {
            return mainGuessPointASupportRate;
        }

        public void setMainGuessPointASupportRate(double mainGuessPointASupportRate) {
            this.mainGuessPointASupportRate = mainGuessPointASupportRate;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this payload.
         */
        public List<GuessListBean> getGuessList() {
            return guessList;
        }

        /**
         * Replaces the list reference as given, with no copy; later changes to the passed list
         * show here.
         */
        public void setGuessList(List<GuessListBean> guessList) {
            this.guessList = guessList;
        }

        public List<StakeListBean> getStakeList() {
            return stakeList;
        }

        public void setStakeList(List<StakeListBean> stakeList) {
            this.stakeList = stakeList;
        }

        /**
         * One guess within the update. Its two sides are created lazily by their getters, and
         * guessName starts null until set.
         */
        public static class GuessListBean {
            private TeamLeftBean teamLeft;
            private String guessId;
            private TeamRightBean teamRight;
            private String guessState;
            private int guessTotalJoinCount;
            private int guessTotalGoldCount;

            /**
             * Lazy creation keeps getTeamLeft non-null even when the stored side was never set or
             * was set to null.
             */
            public TeamLeftBean getTeamLeft() {
                if (teamLeft == null) {
                    teamLeft = new TeamLeftBean();
                }
                return teamLeft;
            }

            public void setTeamLeft(TeamLeftBean teamLeft) {
                this.teamLeft = teamLeft;
            }

            public TeamRightBean getTeamRight() {
                if (teamRight == null) {
                    teamRight = new TeamRightBean();
                }
                return teamRight;
            }

            public void setTeamRight(TeamRightBean teamRight) {
                this.teamRight = teamRight;
            }

            public String getGuessId() {
                return guessId;
            }

            public void setGuessId(String guessId) {
                this.guessId = guessId;
            }

            public String getGuessName() {
                return guessName;
            }

            public void setGuessName(String guessName) {
                this.guessName = guessName;
            }


            public String getGuessState() {
                return guessState;
            }

            public void setGuessState(String guessState) {
                this.guessState = guessState;
            }

            public int getGuessTotalJoinCount() {
                return guessTotalJoinCount;
            }

            public void setGuessTotalJoinCount(int guessTotalJoinCount) {
                this.guessTotalJoinCount = guessTotalJoinCount;
            }

            public int getGuessTotalGoldCount() {
                return guessTotalGoldCount;
            }

            public void setGuessTotalGoldCount(int guessTotalGoldCount) {
                this.guessTotalGoldCount = guessTotalGoldCount;
            }

            /**
             * Declared after its accessors; null until set.
             */
            private String guessName;

            /**
             * Side of one guess, separate from the team types of the other models. A new instance
             * has null teamName and point, zero odds and stake count, and false for both flags.
             */
            public static class TeamLeftBean {

                private String teamName;
                private String point;
                private double odds;
                private int myStakeCount;
                /**
                 * Field names keep the is prefix, but the accessors are isWin/setWin and
                 * isClick/setClick, so the bean property names are win and click.
                 */
                private boolean isWin;
                private boolean isClick;

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }

                public double getOdds() {
                    return odds;
                }

                public void setOdds(double odds) {
                    this.odds = odds;
                }

                public int getMyStakeCount() {
                    return myStakeCount;
                }

                public void setMyStakeCount(int myStakeCount) {
                    this.myStakeCount = myStakeCount;
                }

                public String getPoint() {
                    return point;
                }

                public void setPoint(String point) {
                    this.point = point;
                }

                public boolean isClick() {
                    return isClick;
                }

                /**
                 * The parameter is named click and assigned to the isClick field; the same pattern
                 * is used in setWin.
                 */
                public void setClick(boolean click) {
                    isClick = click;
                }

                public boolean isWin() {
                    return isWin;
                }

                public void setWin(boolean win) {
                    isWin = win;
                }
            }

            /**
             * Right side of one guess, with the same fields and defaults as the left side but as
             * its own type.
             */
            public static class TeamRightBean {

                private String teamName;
                private String point;
                private double odds;
                private int myStakeCount;
                private boolean isWin;
                private boolean isClick;

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }

                public double getOdds() {
                    return odds;
                }

                public void setOdds(double odds) {
                    this.odds = odds;
                }

                public int getMyStakeCount() {
                    return myStakeCount;
                }

                public void setMyStakeCount(int myStakeCount) {
                    this.myStakeCount = myStakeCount;
                }

                public String getPoint() {
                    return point;
                }

                public void setPoint(String point) {
                    this.point = point;
                }

                public boolean isClick() {
                    return isClick;
                }

                public void setClick(boolean click) {
                    isClick = click;
                }

                public boolean isWin() {
                    return isWin;
                }

                public void setWin(boolean win) {
                    isWin = win;
                }
            }
        }

        /**
         * One stake entry. It holds an index, a member id, a nickname, an avatar and a stake
         * count. The index is stored as given; nothing here orders or checks the stakeList by it.
         */
        public static class StakeListBean {

            private int index;
            private String memberId;
            private String nickname;
            private String avatar;
            private int stakeCount;

            public int getStakeCount() {
                return stakeCount;
            }

            public void setStakeCount(int stakeCount) {
                this.stakeCount = stakeCount;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
