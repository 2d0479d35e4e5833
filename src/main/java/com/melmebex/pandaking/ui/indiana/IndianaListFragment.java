/*
 * Tab pager holding two AllAwardFragment instances: the all-prizes tab in mode 0 and the
 * latest-revealed tab in mode 1. It tracks the visible tab so onRefresh reaches only that one, and
 * it stores the content heights the children report through setTargetFragment.
 */
package com.melmebex.pandaking.ui.indiana;

import android.os.Bundle;
import android.view.View;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.BaseTabPagerFragment;
import com.melmebex.pandaking.ui.main.IndianaFragment;

public class IndianaListFragment extends BaseTabPagerFragment{

    AllAwardFragment allAwardFragment;
    AllAwardFragment newAwardFragment;
    AllAwardFragment currentFragment;

    IndianaFragment indianaFragment;

    int newAwardHeight;
    int allAwardHeight;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putInt("type",1);
        indianaFragment = (IndianaFragment) getParentFragment();

        // No arguments, so this tab runs in mode 0; the target fragment lets it call back with its
        // height.
        allAwardFragment = (AllAwardFragment) addTab("所有奖品", R.layout.yellow_gray_tab_indicator,AllAwardFragment.class ,null);
        allAwardFragment.setTargetFragment(this,1);
        newAwardFragment = (AllAwardFragment) addTab("最新揭晓", R.layout.yellow_gray_tab_indicator, AllAwardFragment.class,bundle);
        newAwardFragment.setTargetFragment(this,1);
        // Until the first tab change, refreshes go to the first tab.
        currentFragment = allAwardFragment;
    }

    @Override
    public void onTabChanged(String tabId) {
        super.onTabChanged(tabId);
        // Tab ids are the same label strings passed to addTab.
        if(tabId.equals("所有奖品")){
            currentFragment = allAwardFragment;
            if(allAwardHeight !=0 && indianaFragment != null){
            }
        }
        if(tabId.equals("最新揭晓")){
            currentFragment = newAwardFragment;
            if(newAwardHeight !=0 && indianaFragment != null){
            }
        }
    }

    public void onRefresh(){
        if (currentFragment != null) {
            currentFragment.onRefresh();
        }
    }

    /**
     * Only stored once the first tab has reported a positive height; before that, the value is
     * dropped.
     */
    public void setNewAwardHeight(int newAwardHeight) {
        if(allAwardHeight > 0){
            this.newAwardHeight = newAwardHeight;
        }
    }

    public void setAllAwardHeight(int allAwardHeight) {
        if(this.allAwardHeight == 0  && indianaFragment != null&& allAwardHeight!=0){
        }
        // Zero and the -1 that mesureItem returns after its first call never overwrite a stored
        // height.
        if(allAwardHeight > 0){
            this.allAwardHeight = allAwardHeight;
        }

    }
}
