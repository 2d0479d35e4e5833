/*
 * Holds one page of winners; each entry gives a nickname and avatar, a draw number, the number of
 * winning portions and the draw time.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class WinnerListModel extends BaseModel {

    private int pageNum;
    /**
     * Starts empty, so a page without winners returns an empty list rather than null.
     */
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        private String nickname;
        private String avatar;
        private int drawNum;
        private int winPortionNum;
        private long drawTime;

        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public int getDrawNum() { return drawNum; }
        public int getWinPortionNum() { return winPortionNum; }
        public long getDrawTime() { return drawTime; }
    }
}
