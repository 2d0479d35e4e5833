/*
 * Pairs a type string with a completion flag, both as public fields.
 */
package com.melmebex.pandaking.model;

public class GuideSettingModel {

    public String type;
    public boolean complete;
}
