/*
 * Holds a list of items, each with a name, a guess id, a forbid flag and two sides A and B that
 * carry odds, two stake counts and a public isSelect flag. getItems gives an empty list in place
 * of null and keeps it, but getPointA and getPointB return whatever is stored, so they can return
 * null. The two side types have the same fields yet are distinct, so code that reads both sides
 * handles each type on its own.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class AnchorSelectModel {
    private List<ItemsEntity> items;

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * The first read with a null field stores a new ArrayList, so items added to the result
     * persist in the model.
     */
    public List<ItemsEntity> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public static class ItemsEntity {
        private String name;
        /**
         * Primitive boolean, so it reads false until setForbidStake(true) is called.
         */
        private boolean forbidStake;
        private String guessId;
        private PointAEntity pointA;
        private PointBEntity pointB;

        public void setName(String name) {
            this.name = name;
        }

        public void setForbidStake(boolean forbidStake) {
            this.forbidStake = forbidStake;
        }

        public void setGuessId(String guessId) {
            this.guessId = guessId;
        }

        public void setPointA(PointAEntity pointA) {
            this.pointA = pointA;
        }

        public void setPointB(PointBEntity pointB) {
            this.pointB = pointB;
        }

        public String getName() {
            return name;
        }

        public boolean getForbidStake() {
            return forbidStake;
        }

        public String getGuessId() {
            return guessId;
        }

        /**
         * No lazy default here: returns null when pointA was never set.
         */
        public PointAEntity getPointA() {
            return pointA;
        }

        public PointBEntity getPointB() {
            return pointB;
        }

        public static class PointAEntity {
            private String name;
            /**
             * Kept as a double with no range check; setOdds stores any value, including negatives
             * or NaN.
             */
            private double odds;
            private int totalStakeCount;
            private int mytotalStakeCount;
            /**
             * Public field with no accessor; callers read and write it directly, and it starts
             * false.
             */
            public boolean isSelect;

            public void setName(String name) {
                this.name = name;
            }

            public void setOdds(double odds) {
                this.odds = odds;
            }

            public void setTotalStakeCount(int totalStakeCount) {
                this.totalStakeCount = totalStakeCount;
            }

            public void setMytotalStakeCount(int mytotalStakeCount) {
                this.mytotalStakeCount = mytotalStakeCount;
            }

            public String getName() {
                return name;
            }

            public double getOdds() {
                return odds;
            }

            public int getTotalStakeCount() {
                return totalStakeCount;
            }

            public int getMytotalStakeCount() {
                return mytotalStakeCount;
            }
        }

        /**
         * Mirrors PointAEntity field for field, with odds declared first; its isSelect is separate
         * from side A's flag, so both flags can be true at once unless the caller clears one.
         */
        public static class PointBEntity {
            private double odds;
            private String name;
            private int totalStakeCount;
            private int mytotalStakeCount;
            public boolean isSelect;

            public void setOdds(double odds) {
                this.odds = odds;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalStakeCount(int totalStakeCount) {
                this.totalStakeCount = totalStakeCount;
            }

            public void setMytotalStakeCount(int mytotalStakeCount) {
                this.mytotalStakeCount = mytotalStakeCount;
            }

            public double getOdds() {
                return odds;
            }

            public String getName() {
                return name;
            }

            public int getTotalStakeCount() {
                return totalStakeCount;
            }

            public int getMytotalStakeCount() {
                return mytotalStakeCount;
            }
        }
    }
}
