/*
 * Holds one page of support records with a hasNextPage flag. The page number and hasNextPage have
 * setters, so a caller can change them on a model it already holds. Each TakeListBean pairs a
 * supporter's avatar and count with the team they support and that team's icon.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class InvestGoldModel extends BaseModel {

    private int page;
    private boolean hasNextPage;
    private List<TakeListBean> takeList = new ArrayList<>();

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public boolean isHasNextPage() { return hasNextPage; }
    public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
    public List<TakeListBean> getTakeList() { return takeList; }

    public static class TakeListBean {
        private String avatar;
        /**
         * Primitive int, so a record with no count reads as 0.
         */
        private int supportCount;
        /**
         * "L" for the left team, anything else for the right one.
         */
        private String supportTeam;
        /**
         * Kept apart from supportTeam, so the icon does not have to be derived from the L test.
         */
        private String teamIcon;

        public String getAvatar() { return avatar; }
        public int getSupportCount() { return supportCount; }
        public String getSupportTeam() { return supportTeam; }
        public String getTeamIcon() { return teamIcon; }
    }
}
