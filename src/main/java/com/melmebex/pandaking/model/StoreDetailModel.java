/*
 * Models one store offer: the commodity name and pictures, original and discounted price, stock
 * amount, units sold, a limit flag with its amount, the offer state and its start and end times.
 * Everything here is read-only.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A store offer: its commodity, prices in bamboo, stock, sales and when it runs.
 */
public class StoreDetailModel extends BaseModel {

    private CommodityBean commodity;
    /**
     * Nothing here checks that discountPrice is below originalPrice; both are read as given.
     */
    private int originalPrice;
    private int discountPrice;
    private int amount;
    private int salesVolume;
    /**
     * limit and limitAmount are stored side by side; the model does not tie them together.
     */
    private boolean limit;
    private int limitAmount;
    /**
     * "going" while the offer runs.
     */
    private String state;
    /**
     * startTime and endTime are longs kept as given; no ordering between them is checked here.
     */
    private long startTime;
    private long endTime;

    public CommodityBean getCommodity() { return commodity; }
    public int getOriginalPrice() { return originalPrice; }
    public int getDiscountPrice() { return discountPrice; }
    public int getAmount() { return amount; }
    public int getSalesVolume() { return salesVolume; }
    public boolean isLimit() { return limit; }
    public int getLimitAmount() { return limitAmount; }
    public String getState() { return state; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }

    public static class CommodityBean {
        private String name;
        /**
         * Starts empty, so an offer without pictures returns an empty list rather than null.
         */
        private List<String> pictures = new ArrayList<>();

        public String getName() { return name; }
        public List<String> getPictures() { return pictures; }
    }
}
