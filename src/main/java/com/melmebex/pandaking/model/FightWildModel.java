/*
 * Holds the state of one wild-fight guessing round. The round data sits in JungleGuessInfoEntity:
 * the guess (room number, id, member count), the lottery (current and draw times, id), per-option
 * guess items, stake entries and members. It also holds the member's day stake and its maximum.
 * GuessItemInfoEntity holds one FightWildGuessItemModel per option, stakeInfos holds
 * FightWildStakeModel entries and members holds FightWildMemberModel entries. getGuess and
 * getMembers create defaults on first read; the other getters return null when nothing was set.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An int type sits beside the round info; no constants for its values appear here.
 */
public class FightWildModel extends BaseModel {

    private JungleGuessInfoEntity jungleGuessInfo;
    private int type;

    public void setJungleGuessInfo(JungleGuessInfoEntity jungleGuessInfo) {
        this.jungleGuessInfo = jungleGuessInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JungleGuessInfoEntity getJungleGuessInfo() {
        return jungleGuessInfo;
    }

    public int getType() {
        return type;
    }

    /**
     * Bundles everything about the current round; only guess and members get lazy defaults.
     */
    public static class JungleGuessInfoEntity {

        private GuessEntity guess;
        private LotteryEntity lottery;
        private GuessItemInfoEntity guessItemInfo;
        private List<FightWildStakeModel> stakeInfos;
        private List<FightWildMemberModel> members;

        /**
         * memberDayStake and memberMaxDayStake have getters but no setters here, so unless written
         * some other way they read 0.
         */
        private int memberDayStake;
        private int memberMaxDayStake;

        /**
         * Pairs with getMemberDayStake; with both at 0 the two are equal, e.g. a day stake of 0
         * against a max of 0.
         */
        public int getMemberMaxDayStake() {

            return memberMaxDayStake;
        }

        public int getMemberDayStake() {
            return memberDayStake;
        }

        public void setGuess(GuessEntity guess) {
            this.guess = guess;
        }

        public void setLottery(LotteryEntity lottery) {
            this.lottery = lottery;
        }

        public void setGuessItemInfo(GuessItemInfoEntity guessItemInfo) {
            this.guessItemInfo = guessItemInfo;
        }

        public void setStakeInfos(List<FightWildStakeModel> stakeInfos) {
            this.stakeInfos = stakeInfos;
        }

        public void setMembers(List<FightWildMemberModel> members) {
            this.members = members;
        }

        /**
         * Creates and keeps an empty GuessEntity when none was set. It then reads roomNum 0,
         * guessId null and totalMemberCount 0, so callers skip a null check on the entity but not
         * on guessId.
         */
        public GuessEntity getGuess() {

            if (guess==null)
                guess = new GuessEntity();

            return guess;
        }

        public LotteryEntity getLottery() {
            return lottery;
        }

        public GuessItemInfoEntity getGuessItemInfo() {
            return guessItemInfo;
        }

        /**
         * No default here, so this can return null even though getMembers cannot.
         */
        public List<FightWildStakeModel> getStakeInfos() {
            return stakeInfos;
        }

        /**
         * Lazily stores an empty list, so repeated calls share one list and additions stay in the
         * model.
         */
        public List<FightWildMemberModel> getMembers() {

            if (members==null){
                members = new ArrayList<>();
            }
            return members;
        }

        /**
         * Identifies the guess: room number, String id and how many members take part.
         */
        public static class GuessEntity {

            private int roomNum;
            private String guessId;
            private int totalMemberCount;

            public void setRoomNum(int roomNum) {
                this.roomNum = roomNum;
            }

            public void setGuessId(String guessId) {
                this.guessId = guessId;
            }

            public void setTotalMemberCount(int totalMemberCount) {
                this.totalMemberCount = totalMemberCount;
            }

            public int getRoomNum() {
                return roomNum;
            }

            public String getGuessId() {
                return guessId;
            }

            public int getTotalMemberCount() {
                return totalMemberCount;
            }
        }

        /**
         * Carries the lottery id with two long times, currentTime and drawTime, stored and
         * returned unchanged.
         */
        public static class LotteryEntity {

            private long currentTime;
            private long drawTime;
            private String lotteryId;

            public void setCurrentTime(long currentTime) {
                this.currentTime = currentTime;
            }

            public void setDrawTime(long drawTime) {
                this.drawTime = drawTime;
            }

            public void setLotteryId(String lotteryId) {
                this.lotteryId = lotteryId;
            }

            public long getCurrentTime() {
                return currentTime;
            }

            public long getDrawTime() {
                return drawTime;
            }

            public String getLotteryId() {
                return lotteryId;
            }
        }

        /**
         * One field per guess option, each a FightWildGuessItemModel. There are fifteen fields,
         * each with a getter and none with a setter. Any option that was not filled returns null.
         * The fifteen names match the counters of FightwildTjModel.ResultToCountEntity one for
         * one.
         */
        public static class GuessItemInfoEntity {

            /**
             * The fields come in three name groups: eight anyone options, four overall options,
             * and pointAWin, pointBWin and tie.
             */
            private FightWildGuessItemModel anyoneDoubleNull;
            private FightWildGuessItemModel overallTwo;
            private FightWildGuessItemModel overallThree;
            private FightWildGuessItemModel overallOne;
            private FightWildGuessItemModel pointAWin;
            private FightWildGuessItemModel anyoneDoubleKill;
            private FightWildGuessItemModel anyoneDragon;
            private FightWildGuessItemModel anyoneDragonet;
            private FightWildGuessItemModel pointBWin;
            private FightWildGuessItemModel overallFour;
            private FightWildGuessItemModel tie;
            private FightWildGuessItemModel anyoneBlackDragon;
            private FightWildGuessItemModel anyoneTyrant;
            private FightWildGuessItemModel anyoneMeatMountain;
            private FightWildGuessItemModel anyoneMaster;

            public FightWildGuessItemModel getAnyoneDoubleNull() {
                return anyoneDoubleNull;
            }

            public FightWildGuessItemModel getOverallTwo() {
                return overallTwo;
            }

            public FightWildGuessItemModel getOverallThree() {
                return overallThree;
            }

            public FightWildGuessItemModel getOverallOne() {
                return overallOne;
            }

            public FightWildGuessItemModel getPointBWin() {
                return pointBWin;
            }

            public FightWildGuessItemModel getAnyoneDoubleKill() {
                return anyoneDoubleKill;
            }

            public FightWildGuessItemModel getAnyoneDragon() {
                return anyoneDragon;
            }

            public FightWildGuessItemModel getAnyoneDragonet() {
                return anyoneDragonet;
            }

            /**
             * The getters follow a different order from the fields; each simply returns the field
             * of the same name.
             */
            public FightWildGuessItemModel getPointAWin() {
                return pointAWin;
            }

            public FightWildGuessItemModel getOverallFour() {
                return overallFour;
            }

            public FightWildGuessItemModel getTie() {
                return tie;
            }

            public FightWildGuessItemModel getAnyoneBlackDragon() {
                return anyoneBlackDragon;
            }

            public FightWildGuessItemModel getAnyoneTyrant() {
                return anyoneTyrant;
            }

            public FightWildGuessItemModel getAnyoneMeatMountain() {
                return anyoneMeatMountain;
            }

            public FightWildGuessItemModel getAnyoneMaster() {
                return anyoneMaster;
            }
        }
    }
}
