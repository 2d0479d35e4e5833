/*
 * Builds the three tabs under the bar header. 活动 gets a new bundle holding barId and shows
 * InternetBarFragment; 赛事 and 战队 both show InternetBarOtherFragment with no arguments.
 * onViewCreated copies whatever barId handleArgs stored from the fragment arguments, "" if none.
 */
package com.melmebex.pandaking.ui.internetbar;

import android.os.Bundle;
import android.view.View;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.BaseTabPagerFragment;

public class InternetBarDetailFragment extends BaseTabPagerFragment {

    String barId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = new Bundle();
        bundle.putString("barId",barId);

        addTab("活动", R.layout.yellow_gray_tab_indicator, InternetBarFragment.class, bundle);
        addTab("赛事", R.layout.yellow_gray_tab_indicator, InternetBarOtherFragment.class, null);
        addTab("战队", R.layout.yellow_gray_tab_indicator, InternetBarOtherFragment.class, null);
    }

    @Override
    public void handleArgs() {
        super.handleArgs();
        barId = getStringParam("barId","");
    }
}
