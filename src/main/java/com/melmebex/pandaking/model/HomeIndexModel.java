/*
 * Holds one public bgImg string, null until assigned directly.
 */
package com.melmebex.pandaking.model;

public class HomeIndexModel {
    public String bgImg;
}
