/*
 * Shows three ranking lists in a ViewPager, with a row of tab labels above it. setupView builds
 * the three fragments in tab order and hands them to the pager adapter. A page listener then
 * highlights the label and shows the underline for the selected page, and clicking a label jumps
 * the pager to the matching page. Labels and pages stay in step only through the indices 0, 1 and
 * 2.
 */
package com.melmebex.pandaking.ui.ranking;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.FragmentPagerAdapter;
import com.melmebex.pandaking.base.PandaActivity;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends PandaActivity {


    @Bind(R.id.txt_rich)
    TextView txtRich;
    @Bind(R.id.view_rich_line)
    View viewRichLine;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.txt_profit)
    TextView txtProfit;
    @Bind(R.id.view_profit_line)
    View viewProfitLine;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.txt_rech)
    TextView txtRech;
    @Bind(R.id.view_rech_line)
    View viewRechLine;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Page order is RankingRichFragment at 0, RankingProfitFragment at 1 and
     * RankingRechargeFragment at 2, and both the page listener and onClick rely on these indices.
     */
    List<Fragment> list;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_ranking);
    }

    @Override
    public void setupView() {
        super.setupView();
        list = new ArrayList<>();
        list.add(new RankingRichFragment());
        list.add(new RankingProfitFragment());
        list.add(new RankingRechargeFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), list));
        // setOnPageChangeListener holds a single listener, so this replaces any listener set
        // earlier.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Scroll callbacks are unused; only a settled selection updates the tabs.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case shows exactly one underline and colors its label #d0ac66, while the
                // other two labels turn white. A position outside 0 to 2 changes nothing.
                switch (position) {
                    case 0:
                        viewRichLine.setVisibility(View.VISIBLE);
                        viewProfitLine.setVisibility(View.GONE);
                        viewRechLine.setVisibility(View.GONE);
                        txtRich.setTextColor(Color.parseColor("#d0ac66"));
                        txtProfit.setTextColor(Color.parseColor("#ffffff"));
                        txtRech.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case 1:
                        viewRichLine.setVisibility(View.GONE);
                        viewProfitLine.setVisibility(View.VISIBLE);
                        viewRechLine.setVisibility(View.GONE);
                        txtRich.setTextColor(Color.parseColor("#ffffff"));
                        txtProfit.setTextColor(Color.parseColor("#d0ac66"));
                        txtRech.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case 2:
                        viewRichLine.setVisibility(View.GONE);
                        viewProfitLine.setVisibility(View.GONE);
                        viewRechLine.setVisibility(View.VISIBLE);
                        txtRich.setTextColor(Color.parseColor("#ffffff"));
                        txtProfit.setTextColor(Color.parseColor("#ffffff"));
                        txtRech.setTextColor(Color.parseColor("#d0ac66"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.txt_rich, R.id.txt_profit, R.id.txt_rech})
    @Instrumented
    public void onClick(View view) {
        // VdsAgent receives the click before the page switch.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.txt_rich:
                // Passing false switches without the slide animation. onPageSelected still fires
                // when the page actually changes, and it updates the labels.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.txt_profit:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.txt_rech:
                viewPager.setCurrentItem(2, false);
                break;
        }
    }
}
