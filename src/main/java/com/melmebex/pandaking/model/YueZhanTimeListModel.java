/*
 * Holds a list of wait durations in seconds. Its getter swaps a null list for a stored empty
 * ArrayList, so callers can iterate it without a null check.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 约战时间表
 */
public class YueZhanTimeListModel extends BaseModel {


    private List<Integer> waitSecondsConfig;

    public void setWaitSecondsConfig(List<Integer> waitSecondsConfig) {
        this.waitSecondsConfig = waitSecondsConfig;
    }

    public List<Integer> getWaitSecondsConfig() {
        if (waitSecondsConfig == null) {
            waitSecondsConfig = new ArrayList<Integer>();
        }
        return waitSecondsConfig;
    }
}
