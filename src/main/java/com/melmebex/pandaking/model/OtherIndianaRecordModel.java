/*
 * Holds one page of another member's records: pageNum plus entries, each with an item's id, name,
 * image and phase, two portion counts, the draw time, the winner's nickname and the odds. The
 * model is read-only, with getters and no setters.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class OtherIndianaRecordModel extends BaseModel {

    private int pageNum;
    /**
     * Starts as an empty list, so a model built without items returns an empty list rather than
     * null.
     */
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        private String id;
        private String name;
        private int phase;
        private String image;
        private int helpPortions;
        private long drawTime;
        private String winerNickName;
        private int portions;
        private float odds;

        public String getId() { return id; }
        public String getName() { return name; }
        public int getPhase() { return phase; }
        public String getImage() { return image; }
        public int getHelpPortions() { return helpPortions; }
        public long getDrawTime() { return drawTime; }
        public String getWinerNickName() { return winerNickName; }
        public int getPortions() { return portions; }
        public float getOdds() { return odds; }
    }
}
