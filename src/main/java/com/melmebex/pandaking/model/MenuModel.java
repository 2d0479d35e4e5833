/*
 * Wraps a list of slider entries, each with a function code, title texts, a URL, an order number
 * and a direct flag.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class MenuModel extends BaseModel {
    private List<SliderlistEntity> sliderlist;

    public void setSliderlist(List<SliderlistEntity> sliderlist) {
        this.sliderlist = sliderlist;
    }

    /**
     * Replaces a null list with an empty ArrayList and keeps it, so callers can iterate over it or
     * add to it without a null check.
     */
    public List<SliderlistEntity> getSliderlist() {
        if (sliderlist == null) {
            sliderlist = new ArrayList<>();
        }
        return sliderlist;
    }

    public class SliderlistEntity {
        public String functionCode;
        public boolean direct;
        public String appFunctionName;
        public String url;
        public String showTitle;
        public int order;
        public String subTitle;
    }
}
