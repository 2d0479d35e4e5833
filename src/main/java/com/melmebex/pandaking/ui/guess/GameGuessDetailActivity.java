/*
 * Shows one match guess: a three-page pager (guess, detail, contact) under a header that collapses
 * as the first two pages scroll. setupView reads the match id, builds the pages and links the
 * radio buttons to them both ways; onAttachedToWindow then loads the match info over HTTP, fills
 * the header, starts the countdown or shows the status, and posts a join message on EventBus. Live
 * data returns as "matchguessdetail" broadcasts in onEvent and is pushed into the guess and detail
 * pages. Scroll callbacks from those two pages drive header alpha, scrolling and avatar scaling,
 * and finish posts the quit message, stops the timer and clears the "title_hide" flag that
 * setupView set.
 */
package com.melmebex.pandaking.ui.guess;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.FragmentPagerAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.db.DBManager;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.GameGuessInfoModel;
import com.melmebex.pandaking.model.GameGuessSocketModel;
import com.melmebex.pandaking.model.SendSocketMessage;
import com.melmebex.pandaking.model.SocketMessage;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.FastBlurUtil;
import com.melmebex.pandaking.utils.GuideHelper;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.AutoResizeTextView;
import com.melmebex.pandaking.widget.ClockRemindPop;
import com.melmebex.pandaking.widget.LoadingDialog;
import com.melmebex.pandaking.widget.GuideView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameGuessDetailActivity extends PandaActivity implements ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {


    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.bg_image)
    ImageView bgImage;
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title_left_image)
    ImageView titleLeftImage;
    @Bind(R.id.title_datetime_txt)
    TextView titleDatetimeTxt;
    @Bind(R.id.title_guessing_txt)
    TextView titleGuessingTxt;
    @Bind(R.id.title_right_image)
    ImageView titleRightImage;
    @Bind(R.id.center_layout)
    LinearLayout centerLayout;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.clock_image)
    ImageView clockImage;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;

    /**
     * Page order is fixed by the adds in setupView: index 0 guess, 1 detail, 2 contact;
     * onPageSelected and onCheckedChanged rely on these indexes.
     */
    private List<Fragment> fragmentList = new ArrayList<>(3);
    public GameContactFragment gameContactFragment;
    private GameDetailFragment gameDetailFragment;
    private GameGuessFragment gameGuessFragment;

    @Bind(R.id.left_name_txt)
    TextView leftNameTxt;
    @Bind(R.id.datetime_txt)
    TextView datetimeTxt;
    @Bind(R.id.answer_txt)
    TextView answerTxt;
    @Bind(R.id.guessing_txt)
    TextView guessingTxt;
    @Bind(R.id.alert_txt)
    AutoResizeTextView alertTxt;
    @Bind(R.id.middle_layout)
    LinearLayout middleLayout;
    @Bind(R.id.right_name_txt)
    TextView rightNameTxt;
    @Bind(R.id.banner_layout)
    LinearLayout bannerLayout;
    @Bind(R.id.radio_btn1)
    RadioButton radioBtn1;
    @Bind(R.id.radio_btn2)
    RadioButton radioBtn2;
    @Bind(R.id.radio_btn3)
    RadioButton radioBtn3;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.radio_layout)
    RelativeLayout radioLayout;

    /**
     * Match id from the launching intent; sent as "matchId" when loading detail, as "id" for
     * reminders and in socket messages.
     */
    private String id = "";
    /**
     * Index of the page shown before the current selection; onPageSelected reads it first to copy
     * that page's scroll offset, then overwrites it.
     */
    private int selected;
    /**
     * 闹钟提示popwindow
     */
    private ClockRemindPop clockRemindPop;
    private String leftTeamName, rightTeamName;
    private LoadingDialog loadingDialog;

    @Bind(R.id.left_top_image)
    ImageView leftTopImage;
    @Bind(R.id.right_top_image)
    ImageView rightTopImage;
    /**
     * Layout params of the two top avatars, captured by the delayed runnable in setupView and null
     * until it runs.
     */
    private RelativeLayout.LayoutParams lParams;
    private RelativeLayout.LayoutParams rParams;
    @Bind(R.id.float_layout)
    RelativeLayout floatLayout;
    /**
     * False for 300 ms after each page change, during which both scroll listeners ignore
     * callbacks.
     */
    private boolean isScroll = true;
    @Bind(R.id.top_layout)
    RelativeLayout topLayout;

    /**
     * Screen positions of the two top avatars, filled by the delayed runnable in setupView;
     * location1[1] sets the collapse threshold and location1[0] the horizontal travel, and both
     * stay zero until that runs.
     */
    private final int[] location1 = new int[2];
    private final int[] location2 = new int[2];
    /**
     * Left margin of the left avatar at rest; used as the base for both avatars' margins and
     * restored by recoverImageLayout.
     */
    private int initMargin = 0;//图标左右边距

    private CountDownTimer countDownTimer;

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_game_guess_detail);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads detail here rather than in setupView; onAccountChanged calls getDetailInfo again,
        // so each load restarts the countdown and sends another join message.
        getDetailInfo(id);
    }

    @Override
    public void setupView() {
        super.setupView();
        // Set to true while this screen is open and reset to false in finish.
        PreferencesUtils.putBoolean(this,"title_hide",true);
        id = getStringParam("id");
        gameDetailFragment = new GameDetailFragment();
        gameGuessFragment = new GameGuessFragment();
        gameContactFragment = new GameContactFragment();
        fragmentList.add(gameGuessFragment);
        fragmentList.add(gameDetailFragment);
        fragmentList.add(gameContactFragment);
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // A limit of 2 keeps all three pages alive, so switching pages does not recreate the
        // fragments or lose their scroll position.
        viewPager.setOffscreenPageLimit(2);
        radioGroup.setOnCheckedChangeListener(this);
        // Header and banner start with alpha 90 of 255; the scroll listeners raise the title alpha
        // toward 255 as the page scrolls.
        titleLayout.getBackground().setAlpha(90);
        bannerLayout.getBackground().setAlpha(90);

        Handler handler = new Handler();
        // Positions are read after a 500 ms delay so layout has placed the avatars; the null check
        // skips the capture if the views were unbound by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(leftTopImage == null){
                    return;
                }
                leftTopImage.getLocationOnScreen(location1);
                rightTopImage.getLocationOnScreen(location2);
                lParams = (RelativeLayout.LayoutParams) leftTopImage.getLayoutParams();
                rParams = (RelativeLayout.LayoutParams) rightTopImage.getLayoutParams();
                // Only the left margin is stored; recoverImageLayout restores both avatars'
                // margins to this value.
                initMargin = lParams.leftMargin;
            }
        },500);

        gameGuessFragment.setOnScrollListener(new GameGuessFragment.onScrollListener() {
            @Override
            public void onScroll(int y) {
                // Each page has its own listener, and only the listener of the page that is
                // showing acts; here that is page 0.
                if(viewPager != null && viewPager.getCurrentItem() != 0){
                    return;
                }
                int maxY = DisplayUtils.dip2px(GameGuessDetailActivity.this,170);
                // Caps travel at 170dp, so the alpha below stays within 90 to 255 and the header
                // scrolls no further than that.
                if(y > maxY){
                    y = maxY;
                }
                // The clamp runs before this check, but nothing uses y when the listener is
                // paused.
                if(!isScroll){
                    return;
                }
                // Alpha rises linearly with scroll; for example, with 170dp at 510 px and y = 255,
                // alpha is 90 + 255 * 165 / 510 = 172.
                titleLayout.getBackground().setAlpha(90 + y * 165 / DisplayUtils.dip2px(GameGuessDetailActivity.this, 170));
                bgImage.scrollTo(0, y);
                topLayout.scrollTo(0,y);
                floatLayout.scrollTo(0, y);
                // Collapse threshold: the left avatar's top on screen plus 8dp, minus the status
                // bar height. Scrolling at least this far switches to the compact title.
                int yPoint = location1[1] + DisplayUtils.dip2px(GameGuessDetailActivity.this,8)-DisplayUtils.getStatusBarHeight(GameGuessDetailActivity.this);
                // Three states: at the top the full header shows, between the top and the
                // threshold the avatars shrink and slide inward, and past the threshold only the
                // compact center title shows.
                if(y <= 0){
                    centerLayout.setVisibility(View.GONE);
                    floatLayout.setVisibility(View.VISIBLE);
                    titleTxt.setVisibility(View.VISIBLE);
                    recoverImageLayout();
                }else if(y < yPoint){
                    // Leaving the compact state, the float layout and big title come back only
                    // when the center layout was visible, so the visibility calls are skipped on
                    // every other frame.
                    if(centerLayout.getVisibility() == View.VISIBLE) {
                        centerLayout.setVisibility(View.GONE);
                        floatLayout.setVisibility(View.VISIBLE);
                        titleTxt.setVisibility(View.VISIBLE);
                    }
                    // Scale falls from 1 toward 0.6 as y nears the threshold: 24/60 is 0.4, so y =
                    // yPoint / 2 gives 1 - 0.2 = 0.8.
                    float scale = 1 - (float) (y * 24) / (yPoint * 60);
                    leftTopImage.setScaleX(scale);
                    leftTopImage.setScaleY(scale);
                    rightTopImage.setScaleX(scale);
                    rightTopImage.setScaleY(scale);
                    // Horizontal travel for each avatar: half the screen width minus 60dp minus
                    // the avatar's start x. With a 1080 px screen, 180 px for 60dp and x of 60,
                    // the travel is 300 px.
                    int leftWidth = DisplayUtils.getScreenWidth(GameGuessDetailActivity.this)/2
                            - DisplayUtils.dip2px(GameGuessDetailActivity.this,60) - location1[0];
                    // Margin grows in proportion to y over 170dp; with travel 300, 170dp at 510 px
                    // and y = 255, the margin becomes initMargin + 150. The right avatar mirrors
                    // it through rightMargin.
                    lParams.leftMargin = initMargin + (leftWidth * y ) / DisplayUtils.dip2px(GameGuessDetailActivity.this,170);
                    leftTopImage.setLayoutParams(lParams);
                    rParams.rightMargin = initMargin + ( leftWidth * y) / DisplayUtils.dip2px(GameGuessDetailActivity.this,170);
                    rightTopImage.setLayoutParams(rParams);
                }else{
                    centerLayout.setVisibility(View.VISIBLE);
                    floatLayout.setVisibility(View.GONE);
                    titleTxt.setVisibility(View.GONE);
                    recoverImageLayout();
                }
            }
        });
        gameDetailFragment.setOnScrollListener(new GameDetailFragment.onScrollListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onScroll(int y) {
                // Same header logic as the guess page listener, but active only while page 1 is
                // shown.
                if(viewPager != null && viewPager.getCurrentItem() != 1){
                    return;
                }
                int maxY = DisplayUtils.dip2px(GameGuessDetailActivity.this, 170);
                if(y > maxY){
                    y = maxY;
                }
                if(!isScroll){
                    return;
                }
                titleLayout.getBackground().setAlpha(90 + y * 165 / DisplayUtils.dip2px(GameGuessDetailActivity.this, 170));
                bgImage.scrollTo(0, y);
                topLayout.scrollTo(0,y);
                floatLayout.scrollTo(0, y);
                int yPoint = location1[1] + DisplayUtils.dip2px(GameGuessDetailActivity.this,8)-DisplayUtils.getStatusBarHeight(GameGuessDetailActivity.this);
                if(y <= 0){
                    centerLayout.setVisibility(View.GONE);
                    floatLayout.setVisibility(View.VISIBLE);
                    titleTxt.setVisibility(View.VISIBLE);
                    recoverImageLayout();
                }else if(y < yPoint){
                    if(centerLayout.getVisibility() == View.VISIBLE) {
                        centerLayout.setVisibility(View.GONE);
                        floatLayout.setVisibility(View.VISIBLE);
                        titleTxt.setVisibility(View.VISIBLE);
                    }
                    float scale = 1 - (float) (y * 24) / (yPoint * 60);
                    leftTopImage.setScaleX(scale);
                    leftTopImage.setScaleY(scale);
                    rightTopImage.setScaleX(scale);
                    rightTopImage.setScaleY(scale);
                    int leftWidth = DisplayUtils.getScreenWidth(GameGuessDetailActivity.this)/2
                            - DisplayUtils.dip2px(GameGuessDetailActivity.this,60) - location1[0];
                    lParams.leftMargin = initMargin + (leftWidth * y ) / DisplayUtils.dip2px(GameGuessDetailActivity.this,170);
                    leftTopImage.setLayoutParams(lParams);
                    rParams.rightMargin = initMargin + ( leftWidth * y) / DisplayUtils.dip2px(GameGuessDetailActivity.this,170);
                    rightTopImage.setLayoutParams(rParams);
                }else{
                    centerLayout.setVisibility(View.VISIBLE);
                    floatLayout.setVisibility(View.GONE);
                    titleTxt.setVisibility(View.GONE);
                    recoverImageLayout();
                }
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.clock_image})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.clock_image:
                // The tag holds the current reminder state as a Boolean; getDetailInfo sets it, so
                // taps before detail has loaded find no tag and do nothing.
                if (view.getTag() != null) {
                    // A tag of true means a reminder is on, so the tap turns it off; each
                    // request's success handler flips the tag for the next tap.
                    if ((boolean) view.getTag()) {
                        closeRemind(id);
                    } else {
                        openRemind(id);
                    }
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pausing the scroll listeners keeps the scrollTo call below, and any scroll events that
        // follow, from driving the header for 300 ms.
        isScroll = false;
        int y = 0;
        // Reads the scroll offset of the page being left, because selected still holds the old
        // index until the end of this method.
        switch (selected) {
            case 0:
                y = gameGuessFragment.getScrollY();
                break;
            case 1:
                y = gameDetailFragment.getScrollY();
                break;
            // Leaving the contact page undoes its compact layout: banner and float layout visible
            // again, background back to 214dp, alphas back to 90.
            case 2:
                y = gameContactFragment.getScrollY();
                bannerLayout.setVisibility(View.VISIBLE);
                floatLayout.setVisibility(View.VISIBLE);
                bgImage.getLayoutParams().height = DisplayUtils.dip2px(this, 214);
                titleLayout.getBackground().setAlpha(90);
                bannerLayout.getBackground().setAlpha(90);
                break;
        }
        // Applies the old offset to the new page so its content lines up with where the header
        // already sits.
        switch (position) {
            case 0:
                radioGroup.check(R.id.radio_btn1);
                gameGuessFragment.scrollTo(y);
                break;
            case 1:
                radioGroup.check(R.id.radio_btn2);
                gameDetailFragment.scrollTo(y);
                break;
            case 2:
                // The contact page opens a login screen when no one is logged in, but the page
                // switch still goes ahead.
                if(!accountService().isLogined()) {
                    Intent intent = new Intent(GameGuessDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                bannerLayout.setVisibility(View.GONE);
                floatLayout.setVisibility(View.GONE);
                // The contact page shrinks the background to 44dp and makes the header fully
                // opaque; its scroll offset is not applied.
                bgImage.getLayoutParams().height = DisplayUtils.dip2px(this, 44);
                titleLayout.getBackground().setAlpha(255);
                bannerLayout.getBackground().setAlpha(255);
                centerLayout.setVisibility(View.VISIBLE);
                titleTxt.setVisibility(View.GONE);
                // Checking the radio button calls onCheckedChanged, which sets the pager to this
                // same position.
                radioGroup.check(R.id.radio_btn3);
                break;
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isScroll = true;
            }
        },300);
        selected = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        VdsAgent.onCheckedChanged(this, radioGroup, checkedId);
        // Maps each radio button id to its page index, the reverse of onPageSelected's check
        // calls.
        switch (checkedId) {
            case R.id.radio_btn1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.radio_btn2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.radio_btn3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.radio_btn4:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Puts the header back in its expanded, unscrolled state, the same look the scroll listeners
     * give at y <= 0.
     */
    public void scrollHeader() {
        topLayout.scrollTo(0,0);
        bgImage.scrollTo(0, 0);
        floatLayout.scrollTo(0, 0);
        titleLayout.getBackground().setAlpha(90);
        bannerLayout.getBackground().setAlpha(90);
        centerLayout.setVisibility(View.GONE);
        titleTxt.setVisibility(View.VISIBLE);
        recoverImageLayout();
        // Asks the float layout to lay out again after its scroll offset is reset.
        floatLayout.requestLayout();
        floatLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 打开提醒
     */
    private void openRemind(String id) {
        // Sends the match id as "id"; the UI changes only in the success listener, and the error
        // listener is null.
        String url = Constants.BASEURL + "/po/member/guess/matchstartremind";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        NetworkManager.getInstance(this).getPostResultClass(url, map, BaseModel.class, this, new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                clockImage.setImageResource(R.drawable.clock_open);
                // Updates the tag so the next tap on the clock calls closeRemind.
                clockImage.setTag(true);
                if (clockRemindPop == null) {
                    // The popup is created on first use and reused for both open and close
                    // confirmations.
                    clockRemindPop = new ClockRemindPop(GameGuessDetailActivity.this);
                }
                clockRemindPop.setOpen(true);
                VdsAgent.showAtLocation(clockRemindPop, getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                Handler handler = new Handler();
                // The confirmation popup closes itself after 1000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clockRemindPop.dismiss();
                    }
                }, 1000);
            }
        },null);
    }

    /**
     * 关闭提醒
     */
    private void closeRemind(String id) {
        // Mirror of openRemind: posts the same id to the remove endpoint and, on success, shows
        // the closed icon and sets the tag to false.
        String url = Constants.BASEURL + "/po/member/guess/removematchstartremind";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        NetworkManager.getInstance(this).getPostResultClass(url, map, BaseModel.class, this, new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                clockImage.setImageResource(R.drawable.clock_close);
                clockImage.setTag(false);
                if (clockRemindPop == null) {
                    clockRemindPop = new ClockRemindPop(GameGuessDetailActivity.this);
                }
                clockRemindPop.setOpen(false);
                VdsAgent.showAtLocation(clockRemindPop, getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clockRemindPop.dismiss();
                    }
                }, 1000);
            }
        },null);
    }

    @Override
    public void finish() {
        // Sends the "matchguessquitdetail" message so the socket side stops sending this match's
        // updates to this screen.
        socketConnect(false);
        // Cancelling here stops onTick from running after the screen closes.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        PreferencesUtils.putBoolean(this,"title_hide",false);
        super.finish();
    }

    /**
     * 获取赛事详情
     */
    private void getDetailInfo(String matchid) {
        // The request parameter is "matchId"; the success listener fills the whole header, and
        // nothing happens on error because the error listener is null.
        String url = Constants.BASEURL + "/po/member/guess/matchguessinfo";
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", matchid);
        NetworkManager.getInstance(this).getPostResultClass(url, map, GameGuessInfoModel.class, this, new Response.Listener<GameGuessInfoModel>() {
            @Override
            public void onResponse(GameGuessInfoModel response) {
                // The compact title reads "left vs right" using the two team names.
                titleTxt.setText(response.getTeamLeft().getTeamName()+" vs "+response.getTeamRight().getTeamName());
                Glide.with(GameGuessDetailActivity.this).load(StringUtils.getImgUrl(response.getGameBackgroundPic())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(
                        R.drawable.bg_gilde_index).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The background image is blurred with radius 1 before it is shown; if
                        // loading fails, Glide shows its error drawable instead.
                        bgImage.setImageBitmap(FastBlurUtil.fastBlur(resource,1f));
                    }
                });
                // Each team icon is loaded twice, once for the compact title bar and once for the
                // large top avatar.
                Glide.with(GameGuessDetailActivity.this).load(StringUtils.getImgUrl(response.getTeamLeft().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(
                        R.drawable.bg_gilde_index).into(titleLeftImage);
                Glide.with(GameGuessDetailActivity.this).load(StringUtils.getImgUrl(response.getTeamLeft().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(
                        R.drawable.bg_gilde_index).into(leftTopImage);
                leftNameTxt.setText(response.getTeamLeft().getTeamName());
                Glide.with(GameGuessDetailActivity.this).load(StringUtils.getImgUrl(response.getTeamRight().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(
                        R.drawable.bg_gilde_index).into(titleRightImage);
                Glide.with(GameGuessDetailActivity.this).load(StringUtils.getImgUrl(response.getTeamRight().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(
                        R.drawable.bg_gilde_index).into(rightTopImage);
                rightNameTxt.setText(response.getTeamRight().getTeamName());
                //比赛开奖状态 setLotteryStatus unbegun：未开始； inPlay：进行中； over：已结束
                setLotteryStatus(response.getMatchStatus(), response.getMatchLeftTime());
                datetimeTxt.setText(StringUtils.getDateStringMonth(response.getMatchStartTime()));
                titleDatetimeTxt.setText(StringUtils.getDateStringMonth(response.getMatchStartTime()));
                if (response.isRemind()) {
                    clockImage.setImageResource(R.drawable.clock_open);
                } else {
                    clockImage.setImageResource(R.drawable.clock_close);
                }
                // The tag holds the reminder state that onClick reads to choose between opening
                // and closing it.
                clockImage.setTag(response.isRemind());
                // Team names are kept for onEvent, which passes them to the detail page with each
                // broadcast.
                leftTeamName = response.getTeamLeft().getTeamName();
                rightTeamName = response.getTeamRight().getTeamName();
                // The contact page joins the match's group only when a user is logged in.
                if(gameContactFragment != null && accountService().isLogined()){
                    gameContactFragment.joinTribe(response.getImGroupId());
                }
                // The join message also shows a loading dialog, which the first matching broadcast
                // in onEvent dismisses.
                socketConnect(true);
            }
        },null);
    }

    private void setLotteryStatus(String status, long leftTime) {
        // "unbegun" starts a countdown, "inPlay" shows the started badge with the clock visible,
        // "over" shows the ended badge and hides the clock; any other status changes nothing.
        switch (status) {
            case "unbegun":
                setTime(leftTime);
                break;
            case "inPlay":
                guessingTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guessing));
                guessingTxt.setTextColor(ContextCompat.getColor(this, R.color.c1));
                guessingTxt.setText("已开始");
                titleGuessingTxt.setText("已开始");
                clockImage.setVisibility(View.VISIBLE);
                break;
            case "over":
                guessingTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gray_black_rectangle));
                guessingTxt.setTextColor(ContextCompat.getColor(this, R.color.c10));
                guessingTxt.setText("已结束");
                titleGuessingTxt.setText("已结束");
                clockImage.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void setTime(long leftTime) {
        // Cancels any timer left from an earlier load so repeated getDetailInfo calls never run
        // two countdowns on the same views.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks every 1000 ms until leftTime milliseconds have passed.
        countDownTimer = new CountDownTimer(leftTime,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check skips updates once unbind has nulled the views.
                if(guessingTxt != null) {
                    guessingTxt.setText(DateTimeUtils.getLeftString(millisUntilFinished));
                    titleGuessingTxt.setText(DateTimeUtils.getLeftString(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the badge switches to the same started style the
                // "inPlay" status uses.
                cancel();
                if(guessingTxt != null) {
                    guessingTxt.setBackground(ContextCompat.getDrawable(GameGuessDetailActivity.this, R.drawable.bg_guessing));
                    guessingTxt.setTextColor(ContextCompat.getColor(GameGuessDetailActivity.this, R.color.c1));
                    guessingTxt.setText("已开始");
                    titleGuessingTxt.setText("已开始");
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onAccountChanged(AccountService service) {
        super.onAccountChanged(service);
        // Reloads detail after login or logout so the reminder state and the group join match the
        // new account.
        getDetailInfo(id);
        // On logout the guess page hides its bottom area.
        if(gameGuessFragment != null && !service.isLogined()){
            gameGuessFragment.hideBottom();
        }
    }

    private void socketConnect(boolean isConnect){
        // Both message objects come from obtain(); the request goes out as an EventBus post, which
        // is handled elsewhere.
        SendSocketMessage sendSocketMessage = SendSocketMessage.obtain();
        sendSocketMessage.method = SendSocketMessage.SocketMethod.sendMessage;
        SocketMessage socketMessage = SocketMessage.obtain();
        if(isConnect) {
            socketMessage.type = "matchguessdetail";
            // A join replaces any open loading dialog with a new one, so repeated loads never
            // leave two dialogs stacked.
            if(loadingDialog != null){
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(this,true);
            loadingDialog.show();
        }else{
            socketMessage.type = "matchguessquitdetail";//离开页面
        }
        socketMessage.matchId = id;
        // The token is sent with both join and quit messages.
        socketMessage.token = accountService().token();
        sendSocketMessage.socketMessage = socketMessage;
        EventBus.getDefault().post(sendSocketMessage);
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        // Only "matchguessdetail" broadcasts are handled; other kinds go no further than the
        // superclass.
        if(message.what.equals("matchguessdetail")){
            Gson gson = new Gson();
            GameGuessSocketModel messageModel = gson.fromJson(message.value,GameGuessSocketModel.class);
            // Score is shown as "A:B" from the two team scores.
            answerTxt.setText(messageModel.getItems().getTeamAScore()+":"+messageModel.getItems().getTeamBScore());
            // The alert line shows the formatted participant count followed by the formatted total
            // stake.
            alertTxt.setText(StringUtils.getLNFormat(messageModel.getItems().getTotalJoinCount())+"人参与，总投注"+StringUtils.getLNFormat(messageModel.getItems().getTotalGoldCount()));
            if(gameGuessFragment != null) {
                // The gold balance is cast to int before it is passed to the guess page.
                gameGuessFragment.setGoldCountTxt((int)messageModel.getItems().getGoldBalance());
                gameGuessFragment.setList(messageModel.getItems().getGuessList());
            }
            if(gameDetailFragment != null){
               gameDetailFragment.setData(messageModel.getItems().getStakeList(),leftTeamName,rightTeamName,messageModel.getItems().getMainGuessPointASupportRate());
            }
            // The first broadcast ends the loading state that socketConnect started.
            if(loadingDialog != null){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 是否引导过
     */
    private boolean MemberGuide() {
        // Reads the "matchGuess" guide setting from the database and closes the database before
        // returning.
        boolean flag;
        DBManager dbManager = new DBManager(this);
        flag = dbManager.findGuideSetting("matchGuess");
        dbManager.closeDB();

        return flag;
    }

    /**
     * 首次引导
     */
    private void guideView() {
        // Builds the guide steps in order: the clock, the contact tab, then the guess page's guide
        // view when that page has one.
        List<GuideHelper.GuideModel> viewLists = new ArrayList<>();
        GuideHelper guideHelper = new GuideHelper(this, viewLists);
        viewLists.add(new GuideHelper.GuideModel(clockImage, "“点击这可添加竞猜提醒哟”", GuideHelper.Shape.ROUND, new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.BOTTOM, -160, 10), null));
        viewLists.add(new GuideHelper.GuideModel(radioBtn3, "“这里可以和别的小伙伴讨论赛事哟”", GuideHelper.Shape.SQUARE, new GuideHelper.LocationModel(GuideView.HORCENTER | GuideView.TOP, -160, -26), null));
        if (gameGuessFragment != null && gameGuessFragment.getGuideView() != null) {
            viewLists.add(new GuideHelper.GuideModel(gameGuessFragment.getGuideView(), GuideHelper.Gesture.CLICK, "“这个竞猜投左边简直不要太稳了”", GuideHelper.Shape.SQUARE,
                    new GuideHelper.LocationModel(GuideView.BOTTOM, 0, 10), new GuideHelper.LocationModel(GuideView.LEFT, 50, 0),
                    new GuideHelper.ClickListener() {
                        @Override
                        public void onClick(int step) {
                            // Clicking this guide step makes the guess page act as if its left
                            // option was tapped.
                            gameGuessFragment.guideLeftClick();
                        }
                    }));
        }
        // The guide subtracts the status bar height when it places its highlights.
        guideHelper.setDelectHeight(GuideHelper.STATEBARHEIGHT);
        guideHelper.showGuideView(this);
    }

    /**
     * 恢复头像布局
     */
    private void recoverImageLayout(){
        leftTopImage.setScaleX(1);
        leftTopImage.setScaleY(1);
        rightTopImage.setScaleX(1);
        rightTopImage.setScaleY(1);
        // Margins are reset only after the delayed capture has set the params and while a margin
        // is above zero, so a non-scrolled header skips the extra setLayoutParams call.
        if(lParams != null && lParams.leftMargin > 0){
            lParams.leftMargin = initMargin;
            leftTopImage.setLayoutParams(lParams);
        }
        if(rParams != null && rParams.rightMargin > 0){
            rParams.rightMargin = initMargin;
            rightTopImage.setLayoutParams(rParams);
        }
    }
}
