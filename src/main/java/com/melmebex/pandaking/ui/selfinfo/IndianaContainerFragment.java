/*
 * Hosts three tabs over IndianaRecordsFragment, passing each a "type" argument of 3, 4 or 5 for
 * the in-progress, ended and won records, all with the same yellow-gray tab indicator layout.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.os.Bundle;
import android.view.View;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.BaseTabPagerFragment;

public class IndianaContainerFragment extends BaseTabPagerFragment {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle bd0 = new Bundle();
		bd0.putInt("type", 3);
		addTab("进行中", R.layout.yellow_gray_tab_indicator,
				IndianaRecordsFragment.class, bd0);
		Bundle bd = new Bundle();
		bd.putInt("type", 4);
		addTab("已结束", R.layout.yellow_gray_tab_indicator,
				IndianaRecordsFragment.class, bd);
		Bundle bb = new Bundle();
		bb.putInt("type", 5);
		addTab("已中奖", R.layout.yellow_gray_tab_indicator,
				IndianaRecordsFragment.class, bb);
	}

}
