package com.melmebex.pandaking.widget.statellitemenu;

/**
 * One button of a SatelliteMenu: the id reported on tap and its icon.
 */
public class SatelliteMenuItem {

    int id;
    int imgResourceId;

    public SatelliteMenuItem(int id, int imgResourceId) {
        this.id = id;
        this.imgResourceId = imgResourceId;
    }
}
