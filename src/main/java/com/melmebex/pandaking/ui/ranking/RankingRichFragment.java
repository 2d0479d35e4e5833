/*
 * Gold-balance leaderboard, shown under an action bar titled with the ranking heading.
 */
package com.melmebex.pandaking.ui.ranking;

public class RankingRichFragment extends RankingBaseFragment {
    @Override
    protected int rankingType() {
        return RANKINGRICH;
    }

    @Override
    public void setupView() {
        super.setupView();
        setHasActionBar(true);
        setTitle("排行榜");
    }
}
