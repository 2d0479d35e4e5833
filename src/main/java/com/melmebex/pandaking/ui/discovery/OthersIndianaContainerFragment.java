/*
 * Shows two tabs, each hosting IndianaRecordsFragment for the member whose id arrives in the
 * "memberId" argument. An empty string is used when that argument is absent. The first tab passes
 * type 1 and the second passes type 2, so the same fragment class serves both lists.
 */
package com.melmebex.pandaking.ui.discovery;

import android.os.Bundle;
import android.view.View;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.BaseTabPagerFragment;
import com.melmebex.pandaking.ui.selfinfo.IndianaRecordsFragment;

public class OthersIndianaContainerFragment extends BaseTabPagerFragment {

    String memberId;

    @Override
    public void handleArgs() {
        super.handleArgs();
        // memberId is read here and later copied into each tab's bundle in onViewCreated.
        memberId = getStringParam("memberId", "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        bundle.putInt("type", 1);
        addTab("夺宝记录", R.layout.yellow_gray_tab_indicator,
                IndianaRecordsFragment.class, bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("memberId", memberId);
        bundle1.putInt("type", 1);
        // This put replaces the value written on the previous line, so the second tab receives
        // type 2.
        bundle1.putInt("type", 2);
        addTab("中奖记录", R.layout.yellow_gray_tab_indicator,
                IndianaRecordsFragment.class, bundle1);
    }
}
