/*
 * Holds one page of lol game records. Each ItemsBean gives the game's id, type, win flag and gold,
 * and points to a GamerRecordBean with the kill, death and assist counts and the champion.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class LOLRecordModel extends BaseModel {

    private int pageNum;
    private List<ItemsBean> items = new ArrayList<>();

    public int getPageNum() { return pageNum; }
    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        private String gameRecordId;
        private String type;
        private boolean win;
        private int gold;
        /**
         * Null when absent, and so is its champion, so reading the champion's avatar needs both
         * checks.
         */
        private GamerRecordBean gamerRecord;

        public String getGameRecordId() { return gameRecordId; }
        public String getType() { return type; }
        public boolean isWin() { return win; }
        public int getGold() { return gold; }
        public GamerRecordBean getGamerRecord() { return gamerRecord; }
    }

    public static class GamerRecordBean {
        /**
         * The kill, death and assist counts are ints that default to 0, so a missing count cannot
         * be told apart from a real 0.
         */
        private int championsKilled;
        private int numDeaths;
        private int assists;
        private ChampionBean champion;

        public int getChampionsKilled() { return championsKilled; }
        public int getNumDeaths() { return numDeaths; }
        public int getAssists() { return assists; }
        public ChampionBean getChampion() { return champion; }
    }

    public static class ChampionBean {
        private String avatar;

        public String getAvatar() { return avatar; }
    }
}
