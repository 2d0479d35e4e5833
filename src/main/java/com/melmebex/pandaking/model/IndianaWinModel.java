/*
 * Holds two public text fields, winner and treasure, without accessors.
 */
package com.melmebex.pandaking.model;

public class IndianaWinModel {

    public String winner;
    public String treasure;

}
