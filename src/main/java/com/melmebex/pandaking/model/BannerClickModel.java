/*
 * Carries one public lotteryId, null until assigned.
 */
package com.melmebex.pandaking.model;

public class BannerClickModel {
    public String lotteryId;
}
