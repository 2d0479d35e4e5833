/*
 * Two-tab screen of FansFragment pages: page 0 is built with fragmentType "myfans" and page 1 with
 * "follow". setupView creates both fragments, hands them to a pager and listens to both the pager
 * and the radio group, so a swipe checks the matching radio button and a checked button moves the
 * pager. The back image finishes the activity and the nearby image opens NearbyPlayerActivity.
 */
package com.melmebex.pandaking.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.FragmentPagerAdapter;
import com.melmebex.pandaking.base.PandaActivity;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends PandaActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.radio_btn1)
    RadioButton radioBtn1;
    @Bind(R.id.radio_btn2)
    RadioButton radioBtn2;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.nearby_image)
    ImageView nearbyImage;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    
    /**
     * The list order is the page index: 0 is fans and 1 is follow. This must match radio_btn1 and
     * radio_btn2 in onPageSelected and onCheckedChanged.
     */
    private List<Fragment> fragmentList = new ArrayList<>(2);

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_fans);
    }

    @Override
    public ActionBarType actionBarType() {
        // NONE is returned because the layout supplies its own back button.
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        super.setupView();
        // Each fragment gets its own Bundle carrying fragmentType, which is the only difference
        // between the two pages.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentType", "myfans");
        FansFragment fans = new FansFragment();
        fans.setArguments(bundle);
        FansFragment follow = new FansFragment();
        Bundle followBundle = new Bundle();
        followBundle.putString("fragmentType", "follow");
        follow.setArguments(followBundle);
        fragmentList.add(fans);
        fragmentList.add(follow);
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(pagerAdapter);
        // The two listeners call each other, but the loop stops. RadioGroup.check on an already
        // checked id fires nothing, and setCurrentItem to the current page does not select it
        // again.
        viewpager.setOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.iv_back, R.id.nearby_image})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.nearby_image://附近的玩家
                startActivity(new Intent(this,NearbyPlayerActivity.class));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist, so any other value is ignored.
        switch (position) {
            case 0:
                radioGroup.check(R.id.radio_btn1);
                break;
            case 1:
                radioGroup.check(R.id.radio_btn2);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // For example, checking radio_btn2 moves to page 1. That fires onPageSelected(1), which
        // checks radio_btn2 again; since it is already checked, nothing more happens.
        switch (checkedId) {
            case R.id.radio_btn1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.radio_btn2:
                viewpager.setCurrentItem(1);
                break;
        }
    }
}
