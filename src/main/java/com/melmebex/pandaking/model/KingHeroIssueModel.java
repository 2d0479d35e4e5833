package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's king hero draws; the king counterpart of HeroIssueModel (name and nameLength instead of
 * nick and nickLength).
 */
public class KingHeroIssueModel extends BaseModel {

    private int page;
    private List<DrawListBean> drawList = new ArrayList<>();

    public int getPage() { return page; }
    public List<DrawListBean> getDrawList() { return drawList; }

    public static class DrawListBean {
        private String name;
        private int winNum;
        private int lotteryNum;
        private int far;
        private int nameLength;

        public String getName() { return name; }
        public int getWinNum() { return winNum; }
        public int getLotteryNum() { return lotteryNum; }
        public int getFar() { return far; }
        public int getNameLength() { return nameLength; }
    }
}
