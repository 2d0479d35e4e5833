/*
 * Hosts two tabs of YueZhanRoomListFragment, "solo" and "fiveVsFive", in a ViewPager with a radio
 * group acting as the tab bar. setupView relies on handIntentArgs having already filled groundId
 * and gold, since both fragment bundles are built from them. The pager and the radio group each
 * listen to the other, so swiping checks the matching button and checking a button moves the
 * pager.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

public class YueZhanRoomListActivity extends PandaActivity {

    @Bind(R.id.radio_btn1)
    RadioButton radioBtn1;
    @Bind(R.id.radio_btn2)
    RadioButton radioBtn2;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    List<Fragment> fragmentList;
    /**
     * Read from the intent key "roomType" and forwarded to both fragments under the key
     * "groundId".
     */
    String groundId;
    /**
     * Gold amount from the intent, passed unchanged to both tabs for their entry check.
     */
    int gold;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_yue_zhan_room_list);
    }

    @Override
    public boolean handIntentArgs() {
        groundId = getStringParam("roomType");
        gold=getIntParam("gold");
        return super.handIntentArgs();
    }


    @Override
    public ActionBarType actionBarType() {
        // No shared action bar; the layout's own back image, handled by onClick, closes the
        // screen.
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        super.setupView();
        fragmentList = new ArrayList<>();

        // Both tabs get the same groundId and gold and differ only in combatGameType; page 0 is
        // solo and page 1 is fiveVsFive, matching the radio mapping below.
        Bundle bundle1 = new Bundle();
        bundle1.putString("groundId", groundId);
        bundle1.putString("combatGameType", "solo");
        bundle1.putInt("gold",gold);
        fragmentList.add(Fragment.instantiate(this,
                                              YueZhanRoomListFragment.class.getName(),
                                              bundle1));

        Bundle bundle2 = new Bundle();
        bundle2.putString("groundId", groundId);
        bundle2.putString("combatGameType", "fiveVsFive");
        bundle2.putInt("gold",gold);
        fragmentList.add(Fragment.instantiate(this,
                                              YueZhanRoomListFragment.class.getName(),
                                              bundle2));

        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                                                      fragmentList));
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 checks radioBtn2, which holds because the adapter has
                // exactly two pages; the check in turn fires onCheckedChanged, which sets the page
                // already shown.
                if (position == 0) {
                    radioBtn1.setChecked(true);
                } else {
                    radioBtn2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Any id other than radio_btn1 selects page 1.
                if (checkedId == R.id.radio_btn1) {
                    viewpager.setCurrentItem(0);
                } else {
                    viewpager.setCurrentItem(1);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
