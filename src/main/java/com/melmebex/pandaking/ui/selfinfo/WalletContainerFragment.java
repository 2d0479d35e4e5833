/*
 * Once its view exists, builds a two-tab pager: gold income and expense records in
 * GoldRecordFragment with the common indicator, then bamboo records in BambooBudgetFragment with
 * the yellow-gray indicator.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.os.Bundle;
import android.view.View;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.BaseTabPagerFragment;

public class WalletContainerFragment extends BaseTabPagerFragment {

    @Override
       public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTab("金币收支",R.layout.common_tab_indicator, GoldRecordFragment.class,null);
        addTab("竹子记录",R.layout.yellow_gray_tab_indicator, BambooBudgetFragment.class,null);
    }
}
