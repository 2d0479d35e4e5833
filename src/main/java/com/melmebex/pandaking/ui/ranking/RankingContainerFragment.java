/*
 * Builds the ranking tab pager once the base view exists, adding three tabs in order (rich, profit
 * and recharge), each backed by its board fragment with no arguments. The first tab uses a
 * different indicator layout.
 */
package com.melmebex.pandaking.ui.ranking;

import android.os.Bundle;
import android.view.View;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.BaseTabPagerFragment;

public class RankingContainerFragment extends BaseTabPagerFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTab("土豪版", R.layout.yellow_gray_tab_indicator, RankingRichFragment.class, null);
        addTab("盈利版", R.layout.white_black_tab_indicator, RankingProfitFragment.class, null);
        addTab("充值版", R.layout.white_black_tab_indicator, RankingRechargeFragment.class, null);
    }
}
