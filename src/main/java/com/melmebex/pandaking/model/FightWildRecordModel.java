package com.melmebex.pandaking.model;

import java.util.List;

public class FightWildRecordModel extends BaseModel {


    /**
     * May be null; callers must check before iterating.
     */
    private List<DrawListEntity> drawList;

    public void setDrawList(List<DrawListEntity> drawList) {
        this.drawList = drawList;
    }

    public List<DrawListEntity> getDrawList() {
        return drawList;
    }

    /**
     * One past draw; the int num reads 0 until set.
     */
    public static class DrawListEntity {

        private int num;
        /**
         * Winning items are kept as plain strings, split into an anyone list and an overall list,
         * with no check against GuessItemInfoEntity's fields.
         */
        private List<String> winningAnyoneGuessItems;
        private List<String> winningOverallGuessItems;
        private String winItemName;
        /**
         * Held as strings, unlike FightWildResutlModel.pointResultItems, which is a List of
         * Integer.
         */
        private List<String> pointAResultItems;
        private List<String> pointBResultItems;

        public void setNum(int num) {
            this.num = num;
        }

        public void setWinItemName(String winItemName) {
            this.winItemName = winItemName;
        }

        public void setPointBResultItems(List<String> pointBResultItems) {
            this.pointBResultItems = pointBResultItems;
        }

        public void setPointAResultItems(List<String> pointAResultItems) {
            this.pointAResultItems = pointAResultItems;
        }

        public void setWinningAnyoneGuessItems(List<String> winningAnyoneGuessItems) {
            this.winningAnyoneGuessItems = winningAnyoneGuessItems;
        }

        public void setWinningOverallGuessItems(List<String> winningOverallGuessItems) {
            this.winningOverallGuessItems = winningOverallGuessItems;
        }

        public int getNum() {
            return num;
        }

        public String getWinItemName() {
            return winItemName;
        }

        public List<String> getPointBResultItems() {
            return pointBResultItems;
        }

        public List<String> getPointAResultItems() {
            return pointAResultItems;
        }

        public List<String> getWinningAnyoneGuessItems() {
            return winningAnyoneGuessItems;
        }

        public List<String> getWinningOverallGuessItems() {
            return winningOverallGuessItems;
        }
    }
}
