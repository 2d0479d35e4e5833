/*
 * Runs a hero-guessing game screen shared by subclasses, which supply the game type and the submit
 * action. setupView reads the game type and builds the looping hero image strip, the four-tab
 * pager of record, ranking and contact fragments, and the satellite menu. getDetail then fetches
 * the current round and feeds the counters, the countdown timer and the fragments. Fragment scroll
 * callbacks and tab changes share the margain field, which scrollHeader applies as the header's
 * top margin. Broadcast messages passed to onEvent add bet bubbles, refetch a new round or run the
 * reveal, which stops the strip on the winning hero and flies its image into the lottery fragment.
 */
package com.melmebex.pandaking.ui.guess;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hyphenate.chat.EMClient;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.FragmentPagerAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.db.DBManager;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.GuideSettingModel;
import com.melmebex.pandaking.model.HeroGuessDetailModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.ui.ranking.RankingHeroGuessFragment;
import com.melmebex.pandaking.ui.selfinfo.guess.MyGuessActivity;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.GuideHelper;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.HeroGuessInvestPop;
import com.melmebex.pandaking.widget.HeroGuessSelectPop;
import com.melmebex.pandaking.widget.HorizontalListView;
import com.melmebex.pandaking.widget.statellitemenu.SatelliteMenu;
import com.melmebex.pandaking.widget.statellitemenu.SatelliteMenuItem;
import com.melmebex.pandaking.widget.GuideView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses provide getGameType and submit. The game type is read once in setupView, and only
 * "lol", "king" and "dota2" match the hero-list and URL switches.
 */
public abstract class BaseHeroGuessActivity  extends PandaActivity {
    @Bind(R.id.hero_img_listview)
    HorizontalListView heroImgListview;
    @Bind(R.id.txt_hero_notice)
    TextView txtHeroNotice;
    @Bind(R.id.top_layout)
    RelativeLayout topLayout;
    @Bind(R.id.txt_today_join_num)
    TextView txtTodayJoinNum;
    @Bind(R.id.txt_today_gold_num)
    TextView txtTodayGoldNum;
    @Bind(R.id.join_layout)
    LinearLayout joinLayout;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.gold_count_txt)
    TextView goldCountTxt;
    @Bind(R.id.join_num_txt)
    TextView joinNumTxt;
    @Bind(R.id.iv_animation)
    ImageView ivAnimation;
    @Bind(R.id.hero_img_bg)
    ImageView ivTopBg;
    @Bind(R.id.menu)
    SatelliteMenu menu;
    @Bind(R.id.layout_notice)
    LinearLayout layoutNotice;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.rlayout_title1)
    RelativeLayout rlayoutTitle1;
    @Bind(R.id.rlayout_title2)
    RelativeLayout rlayoutTitle2;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.rlayout_title3)
    RelativeLayout rlayoutTitle3;
    @Bind(R.id.rlayout_title4)
    RelativeLayout rlayoutTitle4;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.layout_header)
    View layoutHeader;
    @Bind(R.id.swipe_target)
    RelativeLayout swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    HeroImgAdapter adapter;
    List<String> heroImgList;
    /**
     * Holds the latest round returned by getDetail and stays null until the first response
     * arrives. The tab switch, the timer ticks and the end of the reveal animation all check it
     * for null before use.
     */
    HeroGuessDetailModel heroGuessDetailModel;
    /**
     * Game key taken from getGameType. It is passed to both pops and to the history screen, and it
     * selects the image names and the detail URL.
     */
    String gameType;
    List<SatelliteMenuItem> items = new ArrayList<SatelliteMenuItem>();
    List<Fragment> list;
    /**
     * Only one countdown runs at a time: startCountDown cancels the previous timer before
     * replacing it, and onDestroy cancels it too.
     */
    HeroGuessTimer heroGuessTimer;
    HeroGuessInvestPop heroGuessInvestPop;
    HeroGuessSelectPop heroGuessSelectPop;
    public float odds;
    private RankingHeroGuessFragment rankingHeroGuessFragment;
    public HeroGuessContactFragment gameContactFragment;
    private HeroGuessInputRecordFragment heroGuessInputRecordFragment;
    private HeroGuessLotteryRecordFragment heroGuessLotteryRecordFragment;
    /**
     * Holds the index of the first visible strip item and of the item showNum / 2 cells after it,
     * which is the middle slot. Both are refreshed on every strip scroll and read by
     * HeroImgAdapter.getView to scale newly created views.
     */
    int firstPoisition = 0;
    int middlePoisition=1;
    /**
     * Shrink factor per slot: a cell k slots away from the middle is drawn at scale to the power
     * k. That gives 1 in the middle, 0.9 one slot away and 0.81 two slots away.
     */
    float scale = 0.9f;
    /**
     * Number of cells visible across the strip, so each cell is a third of the strip's width.
     * showNum / 2 is 1 in integer math, which makes the second visible cell the middle slot.
     */
    int showNum = 3;
    /**
     * When false, the fragment scroll callbacks leave the header where it is. It is changed
     * through setCanMoveBanner.
     */
    public boolean canMoveBanner = true;
    /**
     * Top margin of the header in pixels. 0 shows the header fully and negative values slide it
     * upward. The scroll callbacks keep it between minus the 365 dip value and 0.
     */
    int margain ;
    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_hero_guess);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    /**
     * The order matters here. gameType is needed by both pops and by initHeroList, and heroImgList
     * must exist before the strip adapter asks for items. setViewPager creates the fragments that
     * getDetail and the scroll callbacks use.
     */
    @Override
    public void setupView() {
        super.setupView();
        //顶部消失
        PreferencesUtils.putBoolean(this,"title_hide",true);
        tvTitle.setText("英雄猜");
        gameType = getGameType();
        heroGuessInvestPop = new HeroGuessInvestPop(this, gameType);
        heroGuessSelectPop = new HeroGuessSelectPop(this, gameType);

        initHeroList();
        initImageShow();
        setViewPager();
        items.add(new SatelliteMenuItem(2, R.drawable.ic_2));
        items.add(new SatelliteMenuItem(1, R.drawable.ic_1));
        menu.addItems(items);
        // Menu ids match the items added above. Id 1 opens the history screen for this game type,
        // and id 2 opens MyGuessActivity with which set to 1.
        menu.setOnItemClickedListener(new SatelliteMenu.SateliteClickedListener() {
            @Override
            public void eventOccured(int id) {
                switch (id){
                    case 1:
                        Intent intent = new Intent(BaseHeroGuessActivity.this,HeroHistoryActivity.class);
                        intent.putExtra("gameType", gameType);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent _intent = new Intent(BaseHeroGuessActivity.this,MyGuessActivity.class);
                        _intent.putExtra("which",1);
                        startActivity(_intent);
                        break;
                }

            }



        });
        // Pulling down reloads the round. scrollHeader turns pulling off while the header is
        // pushed up.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDetail();
            }
        });


    }

    /**
     * The page order fixes the tab mapping used throughout the class: 0 is lottery records, 1 bet
     * records, 2 ranking and 3 contact, matching rlayoutTitle1 to rlayoutTitle4.
     */
    private void setViewPager() {
        list = new ArrayList<Fragment>();
        heroGuessLotteryRecordFragment = new HeroGuessLotteryRecordFragment();
        heroGuessInputRecordFragment = new HeroGuessInputRecordFragment();
        gameContactFragment = new HeroGuessContactFragment();
        rankingHeroGuessFragment = new RankingHeroGuessFragment();
        list.add(heroGuessLotteryRecordFragment);
        list.add(heroGuessInputRecordFragment);
        list.add(rankingHeroGuessFragment);
        list.add(gameContactFragment);
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(fragmentAdapter);
        viewpager.setCurrentItem(0);
        // With exactly four pages, a limit of 4 keeps every page attached instead of destroying it
        // when it is off screen.
        viewpager.setOffscreenPageLimit(4);
        rlayoutTitle1.setSelected(true);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Each tab marks its own title row as selected and shows or hides the submit button.
            // It also hands the current header margin to its fragment. Tabs 1 and 2 reload their
            // fragment's data on selection, tab 1 only once a round is loaded.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rlayoutTitle1.setSelected(true);
                        rlayoutTitle2.setSelected(false);
                        rlayoutTitle3.setSelected(false);
                        rlayoutTitle4.setSelected(false);
                        submitBtn.setVisibility(View.VISIBLE);
                        heroGuessLotteryRecordFragment.setTitle("英雄猜");
                        heroGuessLotteryRecordFragment.setMargin(margain);
                        break;
                    case 1:
                        rlayoutTitle1.setSelected(false);
                        rlayoutTitle2.setSelected(true);
                        rlayoutTitle3.setSelected(false);
                        rlayoutTitle4.setSelected(false);
                        submitBtn.setVisibility(View.VISIBLE);
                        heroGuessInputRecordFragment.setTitle("英雄猜");
                        heroGuessInputRecordFragment.setMargin(margain);
                        if (heroGuessInputRecordFragment != null && heroGuessDetailModel != null) {
                            heroGuessInputRecordFragment.init(heroGuessDetailModel);
                        }
                        break;
                    case 2:
                        rlayoutTitle1.setSelected(false);
                        rlayoutTitle2.setSelected(false);
                        rlayoutTitle3.setSelected(true);
                        rlayoutTitle4.setSelected(false);
                        submitBtn.setVisibility(View.VISIBLE);
                        rankingHeroGuessFragment.setTitle("英雄猜");
                        rankingHeroGuessFragment.setMargin(margain);
                        if (rankingHeroGuessFragment != null) {
                            rankingHeroGuessFragment.getData();
                        }
                        break;
                    case 3:
                        // The contact tab needs a login. Without one, the pager returns to page 0,
                        // LoginActivity opens, and the rest of this case is skipped.
                        if (!accountService().isLogined()) {
                            viewpager.setCurrentItem(0);
                            Intent i = new Intent(BaseHeroGuessActivity.this, LoginActivity.class);
                            startActivity(i);
                            return;
                        }
                        rlayoutTitle1.setSelected(false);
                        rlayoutTitle2.setSelected(false);
                        rlayoutTitle3.setSelected(false);
                        rlayoutTitle4.setSelected(true);
                        submitBtn.setVisibility(View.GONE);
                        // Collapses the header fully, using the same limit the scroll callbacks
                        // clamp to. Because the margin is negative, scrollHeader also turns
                        // pull-to-refresh off.
                        margain = - DisplayUtils.dip2px(BaseHeroGuessActivity.this,365);
                        scrollHeader();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A fragment's scroll moves the header only while that fragment's page is current, or
        // before the pager exists. This means a page scrolled in the background cannot drag the
        // header.
        heroGuessLotteryRecordFragment.setOnScrollListener(new HeroGuessLotteryRecordFragment.onScrollListener() {
            @Override
            public void onScroll(int height) {
                if (viewpager == null || viewpager.getCurrentItem() == 0 ) {
                    if (canMoveBanner) {
                        // Clamps the height between minus the 365 dip value and 0. For example, if
                        // dip2px returns 730, a height of -900 becomes -730 and a height of 20
                        // becomes 0.
                        if (height < -DisplayUtils.dip2px(BaseHeroGuessActivity.this, 365)) {
                            height = -DisplayUtils.dip2px(BaseHeroGuessActivity.this, 365);
                        }
                        if(height>0){
                            height = 0;
                        }
                        margain = height;
                        scrollHeader();
                    }
                }

            }
        });
        // Same clamp and header update as the lottery callback, but active only on page 1.
        heroGuessInputRecordFragment.setOnScrollListener(new HeroGuessInputRecordFragment.onScrollListener() {
            @Override
            public void onScroll(int height) {

                if (viewpager == null || viewpager.getCurrentItem() ==1) {
                    if (canMoveBanner) {
                        if (height < -DisplayUtils.dip2px(BaseHeroGuessActivity.this, 365)) {
                            height = -DisplayUtils.dip2px(BaseHeroGuessActivity.this, 365);
                        }
                        if(height>0){
                            height = 0;
                        }
                        margain = height;
                        scrollHeader();
                    }
                }

            }
        });
        // Same clamp and header update again, active only on page 2.
        rankingHeroGuessFragment.setOnScrollListener(new RankingHeroGuessFragment.onScrollListener() {
            @Override
            public void onScroll(int height) {
                if (viewpager == null || viewpager.getCurrentItem() ==2) {
                    if (canMoveBanner) {
                        if (height < -DisplayUtils.dip2px(BaseHeroGuessActivity.this, 365)) {
                            height = -DisplayUtils.dip2px(BaseHeroGuessActivity.this, 365);
                        }
                        if(height>0){
                            height = 0;
                        }
                        margain = height;
                        scrollHeader();
                    }
                }

            }
        });
    }

    /**
     * Makes the strip a carousel. After every scroll the visible children are rescaled so the
     * middle slot is full size and each neighbour shrinks by scale per slot, blended by how far
     * the strip has moved into its first visible cell.
     */
    private void initImageShow() {
        adapter = new HeroImgAdapter();
        heroImgListview.setAdapter(adapter);
        heroImgListview.setScrollListener(new HorizontalListView.ScrollListener() {
            @Override
            public void scroll(float distance) {
                firstPoisition = heroImgListview.getFirstVisiblePosition();
                middlePoisition = firstPoisition + showNum / 2;
                int count = heroImgListview.getChildCount();
                for (int i = 0; i < count; i++) {
                    if (i <= showNum / 2) {
                        // Children left of or at the middle shrink as the strip moves. The
                        // fraction is the distance past the first visible cell's start divided by
                        // one cell width. With a 900 px strip, first position 10 and distance
                        // 3150, the fraction is (3150 - 3000) / 300 = 0.5. Child 0 moves from 0.9
                        // toward 0.81 and gets 0.855, and the middle child moves from 1 toward 0.9
                        // and gets 0.95.
                        float b = (float) ((float) Math.pow(scale, showNum / 2 - i) - (Math.pow(scale, showNum / 2 - i) - Math.pow(scale, showNum / 2 - i + 1)) * (distance - firstPoisition * heroImgListview.getMeasuredWidth() / showNum) / (heroImgListview.getMeasuredWidth() / showNum));
                        heroImgListview.getChildAt(i).setScaleX(b);
                        heroImgListview.getChildAt(i).setScaleY(b);
                    } else {
                        // Children right of the middle grow toward the scale of the slot they are
                        // moving into. Child 2 runs from 0.9 to 1, so the same fraction of 0.5
                        // gives 0.95.
                        float sc = (float) ((float) Math.pow(scale, i - showNum / 2) + (Math.pow(scale, i - showNum / 2 - 1) - Math.pow(scale, i - showNum / 2)) * (distance - firstPoisition * heroImgListview.getMeasuredWidth() / showNum) / (heroImgListview.getMeasuredWidth() / showNum));
                        // Caps a right-hand child at the scale of the slot one step nearer the
                        // middle, so it cannot overshoot while moving in.
                        if (sc > Math.pow(scale, i - showNum / 2 - 1)) {
                            sc = (float) Math.pow(scale, i - 1 - showNum / 2);
                        }
                        heroImgListview.getChildAt(i).setScaleX(sc);
                        heroImgListview.getChildAt(i).setScaleY(sc);
                    }
                }
            }
        });
        // Starts auto-scroll 300 ms later through the handler. startAuto's distance is computed
        // from the strip's measured width.
        handler.sendEmptyMessageDelayed(1000, 300);
    }

    /**
     * Builds one image URL per hero number, counting from 1, so index k holds hero k + 1. That
     * gives 133 heroes for lol, 65 for king and 113 for dota2. Any other game type leaves the list
     * empty.
     */
    private void initHeroList() {
        heroImgList = new ArrayList<String>();
        switch (gameType) {
            case "lol":
                for (int i = 1; i < 134; i++) {
                    heroImgList.add(Constants.BASEURL + "/po/dynimg/png?name=cg.heros." + i + "&width=0&height=0");
                }
                break;
            case "king":
                for (int i = 1; i < 66; i++) {
                    heroImgList.add(Constants.BASEURL + "/po/dynimg/png?name=kingcg.heros." + i + "&width=0&height=0");
                }

                break;
            case "dota2":
                for (int i = 1; i < 114; i++) {
                    heroImgList.add(Constants.BASEURL + "/po/dynimg/png?name=dota2cg.heros." + i + "&width=0&height=0");
                }

                break;
        }
    }
// 1000: auto-scroll the hero strip; 199: remove the oldest notice bubble
Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 1000 && heroImgListview!=null){
            // Scrolls a hundred strip widths over the given duration. The message queued again
            // below starts the next run after that same duration.
            heroImgListview.startAuto(heroImgListview.getMeasuredWidth()*100,1300000);
        }
        // Removes the oldest bubble. onEvent queues one 199 message 3000 ms after each bubble it
        // adds, so bubbles leave in the order they arrived.
        if(msg.what == 199 && layoutNotice!=null && layoutNotice.getChildCount()>0){
            layoutNotice.removeViewAt(0);
        }
        // Every handled 1000 message queues another 1000 message. Its delay equals the
        // second argument passed to startAuto.
        if (msg.what == 1000) {
            handler.sendEmptyMessageDelayed(1000,1300000);
        }
    }
};


    /**
     * Applies margain as the header's top margin. Pull-to-refresh is allowed only when the margin
     * is 0 or more, meaning the header is fully shown.
     */
    public void scrollHeader(){
        if(rlHeader!=null) {
            if (margain < 0) {
                swipeToLoadLayout.setRefreshEnabled(false);
            } else {
                swipeToLoadLayout.setRefreshEnabled(true);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHeader.getLayoutParams();
            layoutParams.setMargins(0, margain, 0, 0);
            rlHeader.setLayoutParams(layoutParams);
        }
    }

    /**
     * Logging in reloads the round, so the fragments and the chat-group join see the logged-in
     * account. Logging out fetches nothing.
     */
    @Override
    public void onAccountChanged(AccountService accountService) {
        super.onAccountChanged(accountService);
        if (accountService.isLogined()) {
            getDetail();
        }
    }

    public void startGuide() {
    }

    /**
     * Reads the completion flag stored for the guide type "championGuess" and closes the database
     * before returning.
     */
    private boolean isGuideDone() {
        DBManager dbManager = new DBManager(this);
        boolean guideDone = dbManager.findGuideSetting("championGuess");
        dbManager.closeDB();
        return guideDone;
    }

    /**
     * Stores that same guide type as complete, using its own DBManager that is closed afterwards.
     */
    private void saveGuide() {
        DBManager dbManager = new DBManager(this);
        GuideSettingModel guideSettingModel = new GuideSettingModel();
        guideSettingModel.type = "championGuess";
        guideSettingModel.complete = true;
        dbManager.updateGuideSetting(guideSettingModel);
        dbManager.closeDB();
    }

    /**
     * First of three chained guide stages. This stage points at the strip, the lottery fragment's
     * first image, the menu and the submit button. Clicking the last step starts guidSelect, and
     * the last step of that stage starts guidInput.
     */
    private void guide() {
        List<GuideHelper.GuideModel> list = new ArrayList<>();
        GuideHelper guideHelper = new GuideHelper(this, list);
        list.add(new GuideHelper.GuideModel(heroImgListview, "“系统每隔一段时间会根据时时彩的开奖情况计算出一位幸运英雄，玩家猜中幸运英雄的各个属性即可获得奖励，可组合竞猜”", GuideHelper.Shape.ROUND, new GuideHelper.LocationModel(GuideView.VERCENTER, 20, 0), null));
        list.add(new GuideHelper.GuideModel(heroGuessLotteryRecordFragment.getFirstImg(), "“点击这里看英雄属性哦”", GuideHelper.Shape.ROUND, new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.TOP, -50, -40), null));
        list.add(new GuideHelper.GuideModel(menu, "“点击这里可以查看历史分析和我竞猜”", GuideHelper.Shape.ROUND, new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.TOP, -40, -30), null));
        list.add(new GuideHelper.GuideModel(submitBtn,GuideHelper.Gesture.CLICK, "“点击投入试试吧”", GuideHelper.Shape.ROUND, new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.TOP, -20, -30), new GuideHelper.LocationModel(GuideView.HORCENTER, 0, 5), new GuideHelper.ClickListener() {
            @Override
            public void onClick(int step) {
                guidSelect();
            }
        }));
        guideHelper.showGuideView(this);
    }

    private void guidSelect() {
        // Needs heroGuessDetailModel to have been loaded by getDetail, because the current draw
        // number is read from it.
        heroGuessSelectPop.show(heroGuessDetailModel.getDraw() + "");
        List<GuideHelper.GuideModel> list = new ArrayList<>();
        final GuideHelper guideHelper = new GuideHelper(heroGuessSelectPop, list);
        list.add(new GuideHelper.GuideModel(heroGuessSelectPop.getCheckGroup1(), "“投注这期的英雄属性吧”", GuideHelper.Shape.SQUARE, new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.BOTTOM, -20, 10), null));
        list.add(new GuideHelper.GuideModel(heroGuessSelectPop.getCheckBox22(), "“投注这期的英雄属性吧”", GuideHelper.Shape.SQUARE, new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.BOTTOM, -10, 10), null));
        list.add(new GuideHelper.GuideModel(heroGuessSelectPop.getSubmitBtn(), "“点击下一步投注金币吧”", GuideHelper.Shape.ROUND, new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.TOP, -30, -30), new GuideHelper.ClickListener() {
            @Override
            public void onClick(int step) {
                guidInput();
            }
        }));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                guideHelper.showGuideView(BaseHeroGuessActivity.this);
            }
        }, 200);
    }

    private void guidInput() {
        heroGuessSelectPop.dismiss();
        final HeroGuessInvestPop investPop = new HeroGuessInvestPop(this, gameType);
        investPop.show(0, 2, 0, 1000, 1f);
        List<GuideHelper.GuideModel> list = new ArrayList<>();
        List<GuideHelper.LocationModel> imageLocations = new ArrayList<>();
        final GuideHelper guideHelper = new GuideHelper(investPop, list);
        imageLocations.add(new GuideHelper.LocationModel(GuideView.VERCENTER, 40, 0));
        imageLocations.add(new GuideHelper.LocationModel(GuideView.VERCENTER, 40, -30));
        list.add(new GuideHelper.GuideModel(investPop.getLayoutInput(), GuideHelper.Gesture.RIGHTMOVE, "“投注这期的英雄属性吧”", GuideHelper.Shape.SQUARE, new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.BOTTOM, -30, 0), imageLocations, null));
        // The final step dismisses the practice pop and shows the completion dialog, whose button
        // closes the dialog.
        list.add(new GuideHelper.GuideModel(investPop.getSubmitBtn(), "点击确定吧", GuideHelper.Shape.ROUND, new GuideHelper.LocationModel(GuideView.HORCENTER, -30, -30), new GuideHelper.ClickListener() {
            @Override
            public void onClick(int step) {
                investPop.dismiss();
                final DialogPop dialogPop = new DialogPop(BaseHeroGuessActivity.this);
                dialogPop.show("完成教学", "恭喜您完成英雄猜新手猜教学，马上竞猜试试吧！", "立即竞猜", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialogPop.dismiss(true);

                    }
                });
            }
        }));
        // As in guidSelect, the guide over the pop starts 200 ms after the pop is shown. The pop's
        // seek bar is handed to the guide at that same moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                guideHelper.setSeekBar(investPop.getSeekBar());
                guideHelper.showGuideView(BaseHeroGuessActivity.this);
            }
        }, 200);
    }

    /**
     * Three message kinds are handled. A bet notice adds an avatar bubble, a new round refetches
     * the detail, and a draw result runs the reveal.
     */
    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        if ("heroguessinput".equals(message.what)) {
            // Slides the bubble in from one of its own widths to the right over 1000 ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            try {
                translateAnimation.setDuration(1000);
                JSONObject jsonObject = null;
                // An empty value adds no bubble. If avatar, nickname or gold is missing, getString
                // throws before addView, so the exception is printed and no bubble is added.
                if (!TextUtils.isEmpty(message.value)) {
                    jsonObject = new JSONObject(message.value);
                }
                if (jsonObject != null) {
                    layoutNotice.setVisibility(View.VISIBLE);
                    View view = LayoutInflater.from(this).inflate(R.layout.item_tishi, null);
                    CycleImageView circleImageView = (CycleImageView)view.findViewById(R.id.avatar_image);
                    TextView textView = (TextView)view.findViewById(R.id.bubble_txt);
                    Glide.with(this).load(StringUtils.getImgUrl(jsonObject.getString("avatar"))).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(circleImageView);
                    textView.setText(jsonObject.getString("nickname")+"投入"+jsonObject.getString("gold")+"金币");
                    layoutNotice.addView(view);
                    view.startAnimation(translateAnimation);
                    // Every bubble gets its own removal message, sent 3000 ms later.
                    handler.sendEmptyMessageDelayed(199,3000);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("heroguessnew".equals(message.what)) {
            getDetail();
        } else if ("heroguessopen".equals(message.what)) {
            if (!TextUtils.isEmpty(message.value)) {
                try {
                    JSONObject jsonObject = new JSONObject(message.value);
                    JSONArray jsonArray = jsonObject.getJSONArray("winNums");
                    if(jsonArray.length()>0) {
                        // The last number in winNums is taken as the winning hero. The reveal runs
                        // only while the lottery page is showing.
                        int num = (int) jsonArray.get(jsonArray.length() - 1);
                        if (viewpager!=null && viewpager.getCurrentItem() == 0) {
                            openHeroGuess(num);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


        }
    }

    /**
     * The tab headers only change the pager page. onPageSelected then does the selection styling
     * and the login check.
     */
    @OnClick({R.id.iv_back, R.id.submit_btn, R.id.iv_gz, R.id.rlayout_title1, R.id.rlayout_title2, R.id.rlayout_title3, R.id.rlayout_title4})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.submit_btn:
                submit();
                break;
            case R.id.iv_gz:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("web_url", Constants.BASEURL + "/po/html/lolchampionguess/gzsm.html");
                intent.putExtra("web_title", "英雄猜规则");
                startActivity(intent);
                break;
            case R.id.rlayout_title1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rlayout_title2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rlayout_title3:
                viewpager.setCurrentItem(2);
                break;
            case R.id.rlayout_title4:
                viewpager.setCurrentItem(3);
                break;
        }
    }
    /**
     * Every resume enters the refreshing state, the same call onFinish makes when a countdown
     * ends.
     */
    @Override
    protected void onResume() {
        super.onResume();
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (heroGuessTimer != null) {
            heroGuessTimer.cancel();
        }
        heroGuessTimer = null;
        // Removing all messages stops the 1000 message from queuing itself again. It also drops
        // pending bubble removals once the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * First step of the reveal. It stops auto-scroll, scrolls the strip for 1000 ms so hero num
     * sits in the middle slot, sizes the overlay image, and after the same 1000 ms runs startAn.
     * Nothing happens if the lottery fragment has no first image.
     */
    private void openHeroGuess(final int num) {
        final ImageView iv  = heroGuessLotteryRecordFragment.getFirstImg();
        if (iv != null) {
            // Counts the whole cycles of the game's images already scrolled. Example: next 100000
            // with cell 300 gives 333, and with lol's 133 images 333 / 133 = 2.
            int posssion = heroImgListview.getNext()/(heroImgListview.getMeasuredWidth()/showNum)/heroImgList.size();
            // Keeps the target index at 0 or above; with 0 cycles and num 1, it would be -1.
            if(posssion==0){
                posssion =1;
            }

            // A queued 1000 message would restart auto-scroll, so it is removed before the strip
            // is stopped and sent to the winner.
            handler.removeMessages(1000);
            heroImgListview.stop();
            // Targets the left edge of item posssion*size + num - 2. That item holds image num - 1,
            // so its right neighbour, the middle slot, holds image num.
            heroImgListview.startfind((posssion*heroImgList.size()+num-2)*(heroImgListview.getMeasuredWidth()/showNum),1000);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivAnimation.getLayoutParams();
            // The overlay width is one cell divided by 0.9, so a 300 px cell gives 333 px.
            layoutParams.width = (int) (heroImgListview.getMeasuredWidth() / showNum/0.9f);
            ivAnimation.setLayoutParams(layoutParams);

            heroImgListview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAn(num);
                }
            },1000);
        }
    }

    /**
     * Second step of the reveal. The overlay first grows from 0.9 to 1.1 about its centre over
     * 1000 ms. When that ends, a second animation shrinks the overlay and moves it onto the
     * fragment's first image.
     */
    private void startAn(final int num) {
        ivAnimation.setVisibility(View.VISIBLE);
        final ImageView iv  = heroGuessLotteryRecordFragment.getFirstImg();
        int[] location1 = new int[2];
        iv.getLocationOnScreen(location1);
        int ivx = location1[0];
        int ivy = location1[1];
        int[] location2 = new int[2];
        ivAnimation.getLocationOnScreen(location2);
        int x = location2[0];
        int y = location2[1];
        // Offset from the overlay to the target image in screen pixels. For example, a target at
        // (40, 900) and an overlay at (300, 200) give (-260, 700).
        int detailx = ivx - x;
        int detaily = ivy - y;
        // The game's own image of hero num (cg, kingcg or dota2cg), at the sizes below.
        final String heroImg = heroImgList.get(num - 1).replace("&width=0&height=0", "");
        Glide.with(BaseHeroGuessActivity.this).load(heroImg + "&width=300&height=500").asBitmap().into(ivAnimation);
        ScaleAnimation scaleShowAnimation = new ScaleAnimation(0.9f,1.1f,0.9f,1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleShowAnimation.setDuration(1000);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, detailx, 0, detaily);
        // A pivot of 0, 0 keeps the top-left corner fixed while shrinking to 0.2. The translate
        // alone therefore decides where that corner ends up: on the target's corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 0.2f, 1.1f, 0.2f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // The set's 2000 ms applies to both the shrink and the move, so they finish together.
        animationSet.setDuration(2000);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivAnimation.setVisibility(View.INVISIBLE);
                // At the end, the target image shows a smaller version of the same hero image. The
                // lottery fragment redraws from the last loaded round, and auto-scroll resumes
                // after 300 ms.
                Glide.with(BaseHeroGuessActivity.this).load(heroImg + "&width=150&height=250").asBitmap().into(iv);
                if (heroGuessDetailModel != null) {
                    heroGuessLotteryRecordFragment.init(heroGuessDetailModel);
                }
                handler.sendEmptyMessageDelayed(1000,300);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starting the set from this listener makes the move begin only after the grow has
                // finished.
                ivAnimation.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivAnimation.startAnimation(scaleShowAnimation);
    }

    /**
     * Fetches the latest round for the game type with an empty parameter table and applies it to
     * the screen. Both the success and the error path end the refresh state.
     */
    public void getDetail() {
        String url = "";
        switch (gameType) {
            case "lol":
                url = Constants.BASEURL + "/po/member/guess/latestchampiondayguess";
                break;
            case "king":
                url = Constants.BASEURL + "/po/member/kingchampionguess/latestdayguess";

                break;
            case "dota2":
                url = Constants.BASEURL + "/po/member/dota2championguess/latestdayguess";
                break;
        }
        NetworkManager.getInstance(this).getPostResultClass(url, new Hashtable<String, String>(), HeroGuessDetailModel.class, this, false, new Response.Listener<HeroGuessDetailModel>() {
            @Override
            public void onResponse(HeroGuessDetailModel response) {
                heroGuessDetailModel = response;
                txtTodayJoinNum.setText(response.getJoiners() + "");
                txtTodayGoldNum.setText(StringUtils.getLNFormat(response.getTotalGold()) + "");
                goldCountTxt.setText(Html.fromHtml(StringUtils.getLNFormat(response.getCurrentDrawGold()) + "<font color=\"#ffffff\">金币</font> "));
                joinNumTxt.setText(Html.fromHtml(StringUtils.getLNFormat(response.getMemberGold()) + "<font color=\"#ffffff\">金币</font> "));
                // Restarts the countdown from the round's remaining time in milliseconds.
                startCountDown(response.getLeftTime());
                heroGuessInputRecordFragment.init(response);
                heroGuessLotteryRecordFragment.init(response);
                Glide.with(BaseHeroGuessActivity.this).load(Constants.BASEURL + "/po" + response.getBgImg() + "&width=300&height=300").asBitmap().into(ivTopBg);
                // The round's chat group is joined only when logged in. canBack leaves the chat
                // room with the same group id.
                if (gameContactFragment != null && accountService().isLogined()) {
                    gameContactFragment.joinTribe(response.getImGroupId());
                }
                swipeToLoadLayout.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeToLoadLayout.setRefreshing(false);
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * Cancels any running timer first, so only the newest countdown updates the notice text.
     */
    private void startCountDown(long leftTime) {
        if (heroGuessTimer != null) {
            heroGuessTimer.cancel();
            heroGuessTimer = null;
        }
        heroGuessTimer = new HeroGuessTimer(leftTime, 1000);
        heroGuessTimer.start();
    }

    /**
     * Ticks once per second. The time it receives is in milliseconds, so 125000 first shows 02:05.
     */
    class HeroGuessTimer extends CountDownTimer {

        HeroGuessTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Updates nothing until a round is loaded. While the contact tab is current, the contact
         * fragment's title shows the same countdown.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (heroGuessDetailModel != null) {
                txtHeroNotice.setText("距离第" + heroGuessDetailModel.getDraw() + "期幸运英雄出现还有 " + secToTime(millisUntilFinished / 1000));
                if (viewpager != null && viewpager.getCurrentItem() == 3) {
                    if (gameContactFragment != null) {
                        gameContactFragment.setTitle("幸运英雄出现 " + secToTime(millisUntilFinished / 1000));
                    }
                }
            }
        }

        /**
         * Shows 00:00 and puts the refresh layout back into its refreshing state.
         */
        @Override
        public void onFinish() {
            txtHeroNotice.setText(secToTime(0));
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    /**
     * Formats seconds for the countdown. Under an hour it gives minutes and seconds, so 125
     * becomes 02:05. Up to a day it gives hours, minutes and seconds, so 3725 becomes 01:02:05.
     * Zero or negative input gives 00:00.
     */
    public String secToTime(long time) {
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        long second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Above one day, seconds are dropped: 90061 gives day 1, hour 1 and minute 1.
                // Exactly 86400 takes the other branch and shows 24:00:00.
                if (time > 86400) {
                    long day = hour / 24;
                    minute = minute % 60;
                    hour = hour % 24;
                    timeStr = unitFormat(day) + "天" + unitFormat(hour) + "小时"
                            + unitFormat(minute) + "分";
                } else {
                    minute = minute % 60;
                    second = time - hour * 3600 - minute * 60;
                    timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
                            + unitFormat(second);
                }
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 to two digits, so 7 becomes 07. Any other value, including 123 or a negative,
     * prints as it is.
     */
    public String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * Endless adapter. The count is Integer.MAX_VALUE and positions wrap around heroImgList, so
     * the strip repeats the heroes without end.
     */
    class HeroImgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public String getItem(int position) {
            // With 133 lol heroes, position 135 gives index 2, which is hero 3.
            return heroImgList.get(position % heroImgList.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(BaseHeroGuessActivity.this).inflate(R.layout.item_hero_pager, parent, false);
            }
            ImageView iv = (ImageView) convertView.findViewById(R.id.imageView);
            Glide.with(BaseHeroGuessActivity.this).load(getItem(position)).dontAnimate().into(iv);
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            // Each cell is a third of the parent's width, the same cell width the scroll and
            // reveal math divides by.
            layoutParams.width = parent.getWidth() / showNum;
            convertView.setLayoutParams(layoutParams);
            // New views take their resting scale from the last scroll's positions. With first 10
            // and middle 11, position 10 gets 0.9 and position 11 gets 1.
            if (position >= firstPoisition && position <= middlePoisition) {
                convertView.setScaleX((float) Math.pow(scale, middlePoisition - position));
                convertView.setScaleY((float) Math.pow(scale, middlePoisition - position));
            } else if (position > middlePoisition && middlePoisition <middlePoisition-firstPoisition+middlePoisition ) {
                convertView.setScaleX((float) Math.pow(scale, position - middlePoisition));
                convertView.setScaleY((float) Math.pow(scale, position - middlePoisition));

            }
            return convertView;
        }
    }
    /**
     * Leaving the screen posts a startcount broadcast and leaves the round's chat room if a round
     * was loaded. It then clears title_hide before deferring to the base class check.
     */
    @Override
    public boolean canBack() {
        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
        broadcastMessage.what = "startcount";
        EventBus.getDefault().post(broadcastMessage);
        if (heroGuessDetailModel != null) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(heroGuessDetailModel.getImGroupId() + "");
        }

        PreferencesUtils.putBoolean(this,"title_hide",false);
        return super.canBack();
    }
    /**
     * Lets other code pin the header: while false, the fragment scroll callbacks skip
     * scrollHeader.
     */
    public void setCanMoveBanner(boolean canMoveBanner) {
        this.canMoveBanner = canMoveBanner;
    }

    /**
     * Must return "lol", "king" or "dota2" for initHeroList and getDetail to match a case.
     */
    public abstract String getGameType();

    /**
     * Called by the submit button, which tab 3 hides.
     */
    public abstract void submit();
}
