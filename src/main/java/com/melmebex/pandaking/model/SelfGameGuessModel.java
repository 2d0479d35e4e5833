package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the member's match guesses; the match counterpart of SelfHeroGuessModel.
 */
public class SelfGameGuessModel extends BaseModel {

    private int page;
    private List<GameListBean> gameList = new ArrayList<>();

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public List<GameListBean> getGameList() { return gameList; }

    /**
     * A guess entry of SelfHeroGuessModel with the match title and the point guessed on.
     */
    public static class GameListBean extends SelfHeroGuessModel.GameListBean {
        private String title;
        private String point;

        public String getTitle() { return title; }
        public String getPoint() { return point; }
    }
}
