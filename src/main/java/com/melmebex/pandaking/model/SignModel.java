/*
 * Holds a single public success flag, which is false until assigned.
 */
package com.melmebex.pandaking.model;

public class SignModel {

    public boolean success;
}
