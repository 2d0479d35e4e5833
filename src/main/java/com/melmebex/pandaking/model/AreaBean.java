/*
 * Area id and name, both starting as empty strings, not null.
 */
package com.melmebex.pandaking.model;

public class AreaBean {
    public String area_id = "";
    public String area_name = "";
}
