/*
 * Lists guess categories fetched from the server as a row of radio buttons above a ViewPager that
 * holds one GameGuessListFragment per category, and keeps the checked button and the current page
 * in step. The fetch starts from onAttachedToWindow, and its response rebuilds the buttons, the
 * fragment list and the pager adapter in getCatalog. A satellite menu opens the hero history or
 * the user's own guesses, the action bar's '?' button opens the rules page in WebActivity, and
 * going back posts a 'startcount' broadcast on EventBus.
 */
package com.melmebex.pandaking.ui.guess;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.FragmentPagerAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.GameListModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.selfinfo.guess.MyGuessActivity;
import com.melmebex.pandaking.widget.statellitemenu.SatelliteMenu;
import com.melmebex.pandaking.widget.statellitemenu.SatelliteMenuItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GameGuessActivity extends PandaActivity implements RadioGroup.OnCheckedChangeListener,ViewPager.OnPageChangeListener{

    @Bind(R.id.catalog_radio_group) RadioGroup catalogRadioGroup;//分类热点
    @Bind(R.id.catalog_layout) RelativeLayout catalogLayout;
    @Bind(R.id.line) View line;//分割线
    @Bind(R.id.view_pager) ViewPager viewPager;//内容滑动
    @Bind(R.id.menu) SatelliteMenu menu;

    private List<SatelliteMenuItem> items = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void setupView() {
        super.setupView();
        // Menu item ids 2 and 1 are the values eventOccured switches on; any other id does
        // nothing.
        items.add(new SatelliteMenuItem(2, R.drawable.ic_2));
        items.add(new SatelliteMenuItem(1, R.drawable.ic_1));
        menu.addItems(items);
        menu.setOnItemClickedListener(new SatelliteMenu.SateliteClickedListener() {

            public void eventOccured(int id) {
                switch (id){
                    case 1:
                        Intent intent = new Intent(GameGuessActivity.this,HeroHistoryActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent myGuess = new Intent(GameGuessActivity.this, MyGuessActivity.class);
                        myGuess.putExtra("which",0);
                        startActivity(myGuess);
                        break;
                }
            }
        });
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_game_guess);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.addAction(R.drawable.confused_white, "?", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //竞猜规则
                Intent intent = new Intent(GameGuessActivity.this,WebActivity.class);
                // The rules page is served under the same base URL as the API calls.
                intent.putExtra("web_url",Constants.BASEURL+"/po/html/gamematchguess/gzgz.html");
                intent.putExtra("web_title","竞猜规则");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The list is requested each time the window is attached; getCatalog clears the old
        // buttons and fragments first, so a repeat response replaces them rather than adding to
        // them.
        getGameList();
    }

    //游戏分类列表
    private void getGameList(){
        String url = Constants.BASEURL + "/po/member/guess/gamelist";
        // Only a successful response is handled here, because the error listener argument is null.
        NetworkManager.getInstance(this).getPostResultClass(url, null, GameListModel.class, this, new Response.Listener<GameListModel>() {
            @Override
            public void onResponse(GameListModel response) {
                getCatalog(response);
            }
        }, null);
    }

    @Override
    public boolean canBack() {
        // Posts the 'startcount' message before the default back handling decides whether to
        // leave.
        BroadcastMessage message = BroadcastMessage.obtain();
        message.what = "startcount";
        EventBus.getDefault().post(message);
        return super.canBack();
    }


    //生成分类列表
    private void getCatalog(GameListModel model){
        catalogRadioGroup.removeAllViews();
        fragmentList.clear();
        for(int i=0;i<model.getGame().size();i++){
            GameListModel.GameBean catalog = model.getGame().get(i);
            // Each button is inflated inside its item layout and then removed from that parent,
            // since a view that already has a parent cannot be added to the radio group.
            View catalogView = LayoutInflater.from(GameGuessActivity.this).inflate(R.layout.item_yellow_white_catalog,null);
            RadioButton radioButton = (RadioButton)catalogView.findViewById(R.id.radio_btn);
            // Only the first button starts checked, matching page 0, which the pager is set to
            // below.
            if(i == 0)radioButton.setChecked(true);
            radioButton.setText(catalog.getFullName());
            ViewGroup parent = (ViewGroup) radioButton.getParent();
            parent.removeView(radioButton);
            // Using the index as the view id lets checkedId serve directly as the page position,
            // and lets page positions be passed straight to check(); e.g. three games give ids 0,
            // 1 and 2.
            radioButton.setId(i);
            catalogRadioGroup.addView(radioButton);
            GameGuessListFragment fragment = new GameGuessListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id",model.getGame().get(i).getId());
            // Only the first category's fragment gets the 'guide' flag.
            if(i == 0){
                bundle.putBoolean("guide",true);
            }
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive, rather than recreating
        // them when the user swipes.
        viewPager.setOffscreenPageLimit(3);
        catalogRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // Tapping a button moves the pager to the page with the same index.
        viewPager.setCurrentItem(checkedId);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping checks the matching button, which fires onCheckedChanged and re-selects the page
        // already showing, closing the two-way sync.
        catalogRadioGroup.check(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
