/*
 * Wraps one string, read and written through getCharX and setCharX; it is null until set.
 */
package com.melmebex.pandaking.model;

public class SpecialCharModel {
    private String special;
    public void setCharX(String special){this.special = special;}
    public String getCharX(){return special;}
}
