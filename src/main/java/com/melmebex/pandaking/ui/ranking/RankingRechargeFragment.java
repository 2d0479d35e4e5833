/*
 * Recharge leaderboard, shown under an action bar titled with the ranking heading.
 */
package com.melmebex.pandaking.ui.ranking;

public class RankingRechargeFragment extends RankingBaseFragment {
    @Override
    protected int rankingType() {
        return RANKINGRECHARGE;
    }

    @Override
    public void setupView() {
        super.setupView();
        setHasActionBar(true);
        setTitle("排行榜");
    }
}
