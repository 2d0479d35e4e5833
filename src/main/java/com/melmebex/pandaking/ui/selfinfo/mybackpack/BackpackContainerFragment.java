/*
 * Builds the backpack screen's tab pager once the base view is set up. It adds an owned tab and a
 * used tab, each backed by its own fragment class and sharing one indicator layout.
 */
package com.melmebex.pandaking.ui.selfinfo.mybackpack;

import android.os.Bundle;
import android.view.View;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.BaseTabPagerFragment;

public class BackpackContainerFragment extends BaseTabPagerFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTab("已拥有", R.layout.white_black_tab_indicator, OwnBackpackFragment.class, null);
        addTab("已使用", R.layout.white_black_tab_indicator, UsedBackpackFragment.class, null);
    }
}
