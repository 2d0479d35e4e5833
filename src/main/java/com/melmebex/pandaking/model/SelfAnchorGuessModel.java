package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the member's anchor guesses; entries have the shape of SelfGameGuessModel's.
 */
public class SelfAnchorGuessModel extends BaseModel {

    private int page;
    private List<GuessListBean> guessList = new ArrayList<>();

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public List<GuessListBean> getGuessList() { return guessList; }

    public static class GuessListBean extends SelfGameGuessModel.GameListBean {
    }
}
