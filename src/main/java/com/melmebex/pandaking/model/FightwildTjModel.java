/*
 * Holds one tally record: an id, a long dayTime and a ResultToCountEntity with one int counter per
 * guess option. The fifteen counters have the same names as the option fields of FightWildModel's
 * GuessItemInfoEntity. getResultToCount never returns null, so counts can be read straight away.
 */
package com.melmebex.pandaking.model;

public class FightwildTjModel extends BaseModel{

    private String id;
    /**
     * A long stored and returned unchanged; no conversion happens here.
     */
    private long dayTime;
    private ResultToCountEntity resultToCount;

    public void setId(String id) {
        this.id = id;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void setResultToCount(ResultToCountEntity resultToCount) {
        this.resultToCount = resultToCount;
    }

    public String getId() {
        return id;
    }

    public long getDayTime() {
        return dayTime;
    }

    /**
     * When nothing was set, creates and keeps an entity with all fifteen counters at 0. Later
     * reads return that same object, so setters called on it stay in the model.
     */
    public ResultToCountEntity getResultToCount() {

        if (resultToCount==null){
            resultToCount = new ResultToCountEntity();
        }

        return resultToCount;
    }

    /**
     * Counters are ints that default to 0, so an option never set reads the same as one counted
     * zero times.
     */
    public static class ResultToCountEntity {

        /**
         * These four, with the other anyone fields below, have getters placed next to their
         * setters; the rest of the getters are grouped after all the setters.
         */
        private int anyoneMaster;
        private int anyoneTyrant;
        private int anyoneBlackDragon;
        private int anyoneMeatMountain;
        private int anyoneDoubleKill;
        /**
         * The overall counters run from One to Four, declared out of order, e.g. overallFour here
         * and overallOne last.
         */
        private int overallFour;
        /**
         * pointAWin, pointBWin and tie are the three counters outside the anyone and overall
         * groups.
         */
        private int pointAWin;
        private int pointBWin;
        private int overallThree;
        private int tie;
        private int anyoneDragonet;
        private int overallTwo;
        private int anyoneDragon;
        private int anyoneDoubleNull;
        private int overallOne;

        public int getAnyoneMaster() {
            return anyoneMaster;
        }

        public void setAnyoneMaster(int anyoneMaster) {
            this.anyoneMaster = anyoneMaster;
        }

        public int getAnyoneTyrant() {
            return anyoneTyrant;
        }

        public void setAnyoneTyrant(int anyoneTyrant) {
            this.anyoneTyrant = anyoneTyrant;
        }

        public int getAnyoneBlackDragon() {
            return anyoneBlackDragon;
        }

        public void setAnyoneBlackDragon(int anyoneBlackDragon) {
            this.anyoneBlackDragon = anyoneBlackDragon;
        }

        public int getAnyoneMeatMountain() {
            return anyoneMeatMountain;
        }

        public void setAnyoneMeatMountain(int anyoneMeatMountain) {
            this.anyoneMeatMountain = anyoneMeatMountain;
        }

        public void setAnyoneDoubleKill(int anyoneDoubleKill) {
            this.anyoneDoubleKill = anyoneDoubleKill;
        }

        public void setOverallFour(int overallFour) {
            this.overallFour = overallFour;
        }

        public void setPointAWin(int pointAWin) {
            this.pointAWin = pointAWin;
        }

        public void setPointBWin(int pointBWin) {
            this.pointBWin = pointBWin;
        }

        public void setOverallThree(int overallThree) {
            this.overallThree = overallThree;
        }

        public void setTie(int tie) {
            this.tie = tie;
        }

        public void setAnyoneDragonet(int anyoneDragonet) {
            this.anyoneDragonet = anyoneDragonet;
        }

        public void setOverallTwo(int overallTwo) {
            this.overallTwo = overallTwo;
        }

        public void setAnyoneDragon(int anyoneDragon) {
            this.anyoneDragon = anyoneDragon;
        }

        public void setAnyoneDoubleNull(int anyoneDoubleNull) {
            this.anyoneDoubleNull = anyoneDoubleNull;
        }

        public void setOverallOne(int overallOne) {
            this.overallOne = overallOne;
        }

        /**
         * From here each getter returns its counter unchanged; nothing sums or checks the counters
         * against one another.
         */
        public int getAnyoneDoubleKill() {
            return anyoneDoubleKill;
        }

        public int getOverallFour() {
            return overallFour;
        }

        public int getPointAWin() {
            return pointAWin;
        }

        public int getPointBWin() {
            return pointBWin;
        }

        public int getOverallThree() {
            return overallThree;
        }

        public int getTie() {
            return tie;
        }

        public int getAnyoneDragonet() {
            return anyoneDragonet;
        }

        public int getOverallTwo() {
            return overallTwo;
        }

        public int getAnyoneDragon() {
            return anyoneDragon;
        }

        public int getAnyoneDoubleNull() {
            return anyoneDoubleNull;
        }

        public int getOverallOne() {
            return overallOne;
        }
    }
}
