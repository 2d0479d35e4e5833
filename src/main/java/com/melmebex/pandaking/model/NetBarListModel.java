/*
 * Holds one page of bar entries with full paging data: page number, total and per-page counts,
 * page count, and previous/next flags. The outer class has getters only, and getItems replaces a
 * null list with an empty, stored ArrayList. Each ItemsEntity pairs a BarEntity with coordinates,
 * a distance string, an activity flag and a follow flag. Both nested classes implement
 * Serializable, while the outer model does not.
 */
package com.melmebex.pandaking.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetBarListModel {

    private int pageNum;
    private int totalItemsCount;
    private int pageItemsCount;
    private boolean hasPreviousPage;
    private boolean hasNextPage;
    private int pageCount;

    private List<ItemsEntity> items;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public int getPageItemsCount() {
        return pageItemsCount;
    }

    public boolean getHasPreviousPage() {
        return hasPreviousPage;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Because of lazy creation, the first call on a model with no items stores an empty list, so
     * elements added to it later are kept.
     */
    public List<ItemsEntity> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public static class ItemsEntity implements Serializable {
        private BarEntity bar;
        private double latitude;
        private boolean activity;
        private double longtitude;
        /**
         * distance is a String here and again in BarEntity, and each class keeps its own value.
         */
        private String distance;
        private boolean followed;

        /**
         * Writes the followed field, which getFollow reads, so the accessor name follow differs
         * from the field name.
         */
        public void setFollow(boolean follow) {
            this.followed = follow;
        }

        public boolean getFollow() {
            return followed;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongtitude() {
            return longtitude;
        }

        public BarEntity getBar() {
            return bar;
        }

        public boolean getIsActivity() {
            return activity;
        }

        public String getDistance() {
            return distance;
        }

        public static class BarEntity implements Serializable {
            private String id;
            private String name;
            private String priceRange;
            private String phone;
            private String address;
            private String distance;
            private String avatar;

            public String getPhone() {
                return phone;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPriceRange() {
                return priceRange;
            }

            public String getDistance() {
                return distance;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
