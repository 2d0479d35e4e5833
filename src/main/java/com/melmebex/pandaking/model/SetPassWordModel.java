/*
 * Public fields; isEnable defaults to false and accountName to null.
 */
package com.melmebex.pandaking.model;

public class SetPassWordModel {
    public boolean isEnable;
    public String accountName;
}
