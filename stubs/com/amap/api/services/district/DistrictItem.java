// Stand-in for com.amap.api.services.district.DistrictItem (AMap search SDK, not served): a named
// district.
package com.amap.api.services.district;

public class DistrictItem {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
