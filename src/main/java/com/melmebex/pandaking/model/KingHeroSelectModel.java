/*
 * Holds two king hero statistics, far and nameLength, as SelectBean, which adds nothing to
 * HeroSelectModel.SelectBean.
 */
package com.melmebex.pandaking.model;

public class KingHeroSelectModel extends BaseModel {

    private SelectBean far;
    private SelectBean nameLength;

    public SelectBean getFar() { return far; }
    public SelectBean getNameLength() { return nameLength; }

    public static class SelectBean extends HeroSelectModel.SelectBean {
    }
}
