/*
 * Lets the user pick one of five games on an infinite cycling pager, fading a per-page overlay
 * while swiping. setupView builds one page view per logo, sets the adapter, then attaches the page
 * listener, which on each selection writes the game key to gameSwitchService and updates the
 * button color and name image. The arrays arr, arrwz and gameTypes are parallel and indexed by
 * getRealItem, so they and list must keep one length. The commit button and canBack both save the
 * key in preferences and replace this screen with MainActivity.
 */
package com.melmebex.pandaking.ui.loading;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏选择页面
 */
public class SelectGameActivity extends PandaActivity {

    @Bind(R.id.hicvp)
    HorizontalInfiniteCycleViewPager hicvp;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * One page view per logo in arr, kept for the activity's life and reused by GameAdapter each
     * time a page is shown.
     */
    List<View> list;

    @Bind(R.id.iv_game_name)
    ImageView ivGameName;

    /**
     * Latest pager scroll state; 1 is dragging and 2 is settling, and onPageScrolled reads the
     * swipe direction differently in each.
     */
    int scrollState;

    /**
     * Index i here, in arrwz and in gameTypes names the same game, so an entry added to one must
     * be added to all three.
     */
    int[] arr={R.drawable.icon_logo_pubg,R.drawable.icon_logo_lol,R.drawable.icon_logo_wzry,R.drawable.icon_logo_dota2,R.drawable.icon_logo_cs};
    //字体
    int[] arrwz={R.drawable.icon_logo_pubg_wz,R.drawable.icon_logo_lol_wz,R.drawable.icon_logo_king_wz,R.drawable.icon_logo_dota2_wz,R.drawable.icon_logo_cs_wz};

    String[] gameTypes = { "pubg", "lol", "king", "dota2", "cs"};


    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_select_game);
    }

    @Override
    public void setupView() {
        super.setupView();
        // Must run before setAdapter, since getCount reads list.size().
        initViewPagerItems();


        hicvp.setAdapter(new GameAdapter());
        // The first shown game is the chosen one until a swipe selects another.
        gameSwitchService().gameType = gameTypes[hicvp.getRealItem()];
        hicvp.setOffscreenPageLimit(2);
        hicvp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // At offset 0 the current page's overlay becomes fully transparent; otherwise the
                // current overlay and the neighbour in the swipe direction fade in opposite ways,
                // wrapping at both ends of list. For example, dragging forward from real item 4 at
                // offset 0.3 gives the current overlay alpha 0.3 and item 0 alpha 0.7.
                if (positionOffset == 0)
                    list.get(hicvp.getRealItem()).findViewById(R.id.view).setAlpha(positionOffset);
                else if (scrollState == 1) {
                    if (hicvp.getCurrentItem() == position) {
                        //向后滑
                        list.get(hicvp.getRealItem()).findViewById(R.id.view).setAlpha(positionOffset);
                        if ((hicvp.getRealItem() + 1) > list.size() - 1)
                            list.get(0).findViewById(R.id.view).setAlpha(1 - positionOffset);
                        else
                            list.get(hicvp.getRealItem() + 1).findViewById(R.id.view).setAlpha(1 - positionOffset);
                    } else {
                        //向前滑
                        list.get(hicvp.getRealItem()).findViewById(R.id.view).setAlpha(1 - positionOffset);
                        if ((hicvp.getRealItem() - 1) < 0)
                            list.get(list.size() - 1).findViewById(R.id.view).setAlpha(positionOffset);
                        else
                            list.get(hicvp.getRealItem() - 1).findViewById(R.id.view).setAlpha(positionOffset);
                    }
                } else if (scrollState == 2) {
                    // While settling, the direction test is the reverse of the dragging case: a
                    // position other than the current item means a move toward the previous page.
                    if (hicvp.getCurrentItem() != position) {
                        //向前滑
                        list.get(hicvp.getRealItem()).findViewById(R.id.view).setAlpha(1 - positionOffset);
                        if ((hicvp.getRealItem() - 1) < 0)
                            list.get(list.size() - 1).findViewById(R.id.view).setAlpha(positionOffset);
                        else
                            list.get(hicvp.getRealItem() - 1).findViewById(R.id.view).setAlpha(positionOffset);
                    } else {
                        //向后滑
                        list.get(hicvp.getRealItem()).findViewById(R.id.view).setAlpha(positionOffset);
                        if ((hicvp.getRealItem() + 1) > list.size() - 1)
                            list.get(0).findViewById(R.id.view).setAlpha(1 - positionOffset);
                        else
                            list.get(hicvp.getRealItem() + 1).findViewById(R.id.view).setAlpha(1 - positionOffset);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

                // gameType is written before the button color is read back from the same service.
                gameSwitchService().gameType = gameTypes[hicvp.getRealItem()];
                btnCommit.setBackgroundColor(gameSwitchService().getCurrentColor());

                // The name image comes from arrwz, while the page itself shows the logo from arr.
                ivGameName .setImageResource(arrwz[hicvp.getRealItem()]);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Saves the key under gameType, and finish keeps back navigation from returning to
                // this screen.
                PreferencesUtils.putString(SelectGameActivity.this, "gameType", gameTypes[hicvp.getRealItem()]);
                startActivity(new Intent(SelectGameActivity.this, MainActivity.class));
                finish();
            }
        });

    }

    class GameAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The same View object comes back each time a position is instantiated, so it is
            // detached from any earlier parent first; adding a View that still has a parent
            // throws.
            final View view = list.get(position);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_game_logo);
            Glide.with(SelectGameActivity.this).load(arr[position]).into(imageView);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page View itself, so comparing the view with the key is
            // enough.
            return view.equals(object);
        }

        /**
         * Pages are never removed here; each stays in list and is detached by instantiateItem when
         * it is needed again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    private void initViewPagerItems() {
        list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            list.add(LayoutInflater.from(this).inflate(R.layout.item_imageview, null, false));
        }
    }


    @Override
    public boolean canBack() {
        // Back takes the commit path, saving the current game and opening MainActivity, before
        // returning the parent's answer.
        PreferencesUtils.putString(SelectGameActivity.this, "gameType", gameTypes[hicvp.getRealItem()]);
        startActivity(new Intent(SelectGameActivity.this, MainActivity.class));
        finish();
        return super.canBack();
    }
}
