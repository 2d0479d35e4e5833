/*
 * Groups three Dota2 hero statistics, each a SelectBean. SelectBean adds nothing to
 * HeroSelectModel.SelectBean, so each one carries that class's item list.
 */
package com.melmebex.pandaking.model;

public class Dota2HeroSelectModel extends BaseModel {

    private SelectBean camp;
    private SelectBean far;
    private SelectBean mainProperty;

    public SelectBean getCamp() { return camp; }
    public SelectBean getFar() { return far; }
    public SelectBean getMainProperty() { return mainProperty; }

    public static class SelectBean extends HeroSelectModel.SelectBean {
    }
}
