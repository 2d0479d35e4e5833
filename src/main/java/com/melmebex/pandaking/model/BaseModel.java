/*
 * Shared code and msg pair; Serializable, so subclasses inherit that marker.
 */
package com.melmebex.pandaking.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

    public int code;
    public String msg;
}
