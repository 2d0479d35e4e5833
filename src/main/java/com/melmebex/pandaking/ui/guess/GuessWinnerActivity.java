/*
 * Shows one match guess identified by the "id" extra: a detail request fills both sides with icon,
 * wager name, limit, rate and support, and a paged request fills a pull-to-refresh, load-more list
 * of stakes. setLotteryStatus styles the screen and tags both side buttons with the status. A tap
 * acts only on the "staking" tag, fetching balance and odds and opening GameGuessInvestPop. That
 * popup calls back into submitGold, which posts the stake and, if the server reports changed odds,
 * offers to resend at the new odds. The callbacks share the state texts' tags, the action button's
 * Boolean tag, goldModel's accumulated list and page, and the countdown's remaining time.
 */
package com.melmebex.pandaking.ui.guess;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.InvestGoldAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.GameGuessDetailModel;
import com.melmebex.pandaking.model.InvestGoldModel;
import com.melmebex.pandaking.model.StakeGuessModel;
import com.melmebex.pandaking.model.StakeGuessRebackModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.ui.selfinfo.guess.MyGuessActivity;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.ClockRemindPop;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.GameGuessInvestPop;
import com.melmebex.pandaking.widget.statellitemenu.SatelliteMenu;
import com.melmebex.pandaking.widget.statellitemenu.SatelliteMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own refresh, load-more and stake-submit listener, so swipeToLoadLayout and
 * GameGuessInvestPop call straight back into onRefresh, onLoadMore and submitGold.
 */
public class GuessWinnerActivity extends PandaActivity implements OnRefreshListener, OnLoadMoreListener, GameGuessInvestPop.OnSubmitListener {

    @Bind(R.id.left_top_image)
    ImageView leftTopImage;
    @Bind(R.id.left_state_txt)
    TextView leftStateTxt;
    @Bind(R.id.left_limit_txt)
    TextView leftLimitTxt;
    @Bind(R.id.left_win_txt)
    TextView leftWinTxt;
    @Bind(R.id.left_lose_txt)
    TextView leftLoseTxt;
    @Bind(R.id.right_win_txt)
    TextView rightWinTxt;
    @Bind(R.id.right_lose_txt)
    TextView rightLoseTxt;
    @Bind(R.id.guessing_txt)
    TextView guessingTxt;
    @Bind(R.id.alert_txt)
    TextView alertTxt;
    @Bind(R.id.right_top_image)
    ImageView rightTopImage;
    @Bind(R.id.right_state_txt)
    TextView rightStateTxt;
    @Bind(R.id.right_limit_txt)
    TextView rightLimitTxt;
    @Bind(R.id.left_progress_state_txt)
    TextView leftProgressStateTxt;
    @Bind(R.id.right_progress_state_txt)
    TextView rightProgressStateTxt;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.left_rate_txt)
    TextView leftRateTxt;
    @Bind(R.id.right_rate_txt)
    TextView rightRateTxt;
    @Bind(R.id.assist_txt)
    TextView assistTxt;
    @Bind(R.id.datetime_txt)
    TextView datetimeTxt;
    @Bind(R.id.left_bottom_state_txt)
    TextView leftBottomStateTxt;
    @Bind(R.id.left_bottom_image)
    ImageView leftBottomImage;
    @Bind(R.id.right_bottom_image)
    ImageView rightBottomImage;
    @Bind(R.id.right_bottom_state_txt)
    TextView rightBottomStateTxt;
    @Bind(R.id.list_view)
    ExpandListView listView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Not bound by ButterKnife; onCreateActionBar assigns it. Until the detail response or a
     * remind call sets its Boolean tag, the tag is null and clicking it does nothing.
     */
    ImageButton action;
    @Bind(R.id.menu)
    SatelliteMenu menu;
    /**
     * Null until the detail response arrives. getStakeMatchGuess reads it to build the wager name
     * shown in the invest popup.
     */
    private GameGuessDetailModel gameGuessDetailModel;
    /**
     * Holds every page of stakes loaded so far plus the last page number. The adapter is built on
     * this same object, so changes show up after notifyDataSetChanged.
     */
    private InvestGoldModel goldModel = new InvestGoldModel();
    private InvestGoldAdapter adapter;
    private ClockRemindPop clockRemindPop;
    private GameGuessInvestPop gameGuessInvestPop;
    /**
     * Milliseconds left in the staking window. It is set from the detail's leftTime and lowered by
     * 1000 on each countdown tick.
     */
    private long time;
    private CountDownTimer countDownTimer;
    @Bind(R.id.alert1_txt)
    TextView alert1Txt;
    /**
     * Guess id taken from the intent in setupView and sent with every request. It is an empty
     * string until then.
     */
    String id = "";
    private List<SatelliteMenuItem> items = new ArrayList<>();

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_guess_winner);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        // The returned button is kept so the detail and remind responses can swap its icon and
        // tag.
        action = actionBar.addAction(R.drawable.clock_close, "提醒", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds whether the stake-off reminder is currently on
                if (v.getTag() != null) {
                    // A true tag means a reminder is on, so the click turns it off; false turns it
                    // on. The UI changes only after the server call succeeds.
                    if ((Boolean) v.getTag()) {
                        closeRemind(id);
                    } else {
                        openRemind(id);
                    }
                }
            }
        });
        super.onCreateActionBar(actionBar);
    }

    @Override
    public void setupView() {
        super.setupView();
        // id must be read before onRefresh, because the stake-list request sends it as guessId.
        id = getStringParam("id");
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The refresh indicator is shown by hand because onRefresh is called directly instead of
        // by a swipe. The page-1 response or error then clears it.
        swipeToLoadLayout.setRefreshing(true);
        onRefresh();
        // The adapter is created after the request has started. Volley delivers responses later on
        // the main thread, so the adapter exists by the time the response calls
        // notifyDataSetChanged.
        adapter = new InvestGoldAdapter(this, goldModel);
        listView.setAdapter(adapter);
        gameGuessInvestPop = new GameGuessInvestPop(this);
        gameGuessInvestPop.setOnSubmitListener(this);
        // The menu gets a single item with id 2, which the click listener maps to MyGuessActivity
        // with "which" set to 0.
        items.add(new SatelliteMenuItem(2, R.drawable.ic_2));
        menu.addItems(items);
        menu.setOnItemClickedListener(new SatelliteMenu.SateliteClickedListener() {
            @Override
            public void eventOccured(int id) {
                // This id is the clicked menu item's id and shadows the guess-id field inside the
                // listener.
                switch (id) {
                    case 1:
                        Intent intent = new Intent(GuessWinnerActivity.this, HeroHistoryActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(GuessWinnerActivity.this, MyGuessActivity.class);
                        intent2.putExtra("which", 0);
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detail is requested each time the window is attached, using the id read in setupView.
        getDetailInfo(id);
    }

    private void getDetailInfo(String guessId) {

        // Posts guessId and parses the reply into GameGuessDetailModel. The error listener is
        // null, so a failed request leaves the views as they were.
        String url = Constants.BASEURL + "/po/member/guess/matchguessdetail";
        HashMap<String, String> map = new HashMap<>();
        map.put("guessId", guessId);
        NetworkManager.getInstance(this).getPostResultClass(url, map, GameGuessDetailModel.class, this, new Response.Listener<GameGuessDetailModel>() {
            @Override
            public void onResponse(GameGuessDetailModel response) {
                // Kept for getStakeMatchGuess, which needs the team and wager names when filling
                // the invest popup.
                gameGuessDetailModel = response;
                setTitle(response.getMatchFormat());
                Glide.with(GuessWinnerActivity.this).load(StringUtils.getImgUrl(response.getTeamLeft().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(leftTopImage);
                leftWinTxt.setText(response.getTeamLeft().getWagerName());
                // A positive bettingMax is shown as the limit. Zero or less hides the label with
                // INVISIBLE, so the layout keeps its space.
                if (response.getTeamLeft().getBettingMax() > 0) {
                    leftLimitTxt.setText("上限:" + response.getTeamLeft().getBettingMax());
                } else {
                    leftLimitTxt.setVisibility(View.INVISIBLE);
                }
                leftLoseTxt.setText(StringUtils.getFloatString((float) response.getTeamLeft().getRate()));
                Glide.with(GuessWinnerActivity.this).load(StringUtils.getImgUrl(response.getTeamRight().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(rightTopImage);
                rightWinTxt.setText(response.getTeamRight().getWagerName());
                if (response.getTeamRight().getBettingMax() > 0) {
                    rightLimitTxt.setText("上限:" + response.getTeamRight().getBettingMax());
                } else {
                    rightLimitTxt.setVisibility(View.INVISIBLE);
                }
                rightLoseTxt.setText(StringUtils.getFloatString((float) response.getTeamRight().getRate()));
                // Shows how many people joined and the size of the betting pool.
                alertTxt.setText(response.getJoinCount() + "人参与，总竞猜" + response.getBettingPool());
                // The status decides how the buttons and the centre label look and what clicks do.
                // leftTime only matters for "staking", where it starts the countdown.
                setLotteryStatus(response.getLotteryStatus(), response.getTeamLeft().isHasStake(), response.getTeamRight().isHasStake(), response.getLeftTime());
                leftProgressStateTxt.setText(response.getTeamLeft().getWagerName());
                rightProgressStateTxt.setText(response.getTeamRight().getWagerName());
                // The bar is filled with the left side's support value, and each side's support is
                // also printed as a percentage.
                progress.setProgress(response.getTeamLeft().getSupport());
                leftRateTxt.setText(StringUtils.getFloatString(response.getTeamLeft().getSupport()) + "%支持率");
                rightRateTxt.setText(StringUtils.getFloatString(response.getTeamRight().getSupport()) + "%支持率");
                assistTxt.setText("当前参与" + response.getJoinCount() + "人");
                // The start time is printed only when it is positive, so a zero or negative
                // beginTime leaves the label as the layout set it.
                if (response.getBeginTime() > 0) {
                    datetimeTxt.setText("(自" + DateTimeUtils.getDateString(response.getBeginTime()) + "开始）");
                }
                leftBottomStateTxt.setText(response.getTeamLeft().getWagerName());
                rightBottomStateTxt.setText(response.getTeamRight().getWagerName());
                Glide.with(GuessWinnerActivity.this).load(StringUtils.getImgUrl(response.getTeamLeft().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(leftBottomImage);
                Glide.with(GuessWinnerActivity.this).load(StringUtils.getImgUrl(response.getTeamRight().getIcon())).asBitmap().placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index).into(rightBottomImage);
                // The remind flag sets both the clock icon and the Boolean tag that the action
                // button's listener reads.
                if (response.isRemind()) {
                    action.setImageResource(R.drawable.clock_open);
                } else {
                    action.setImageResource(R.drawable.clock_close);
                }
                action.setTag(response.isRemind());
            }
        }, null);
    }

    /**
     * Applies one of three looks chosen by the status string. The tag written on each state text
     * is what onClick checks, and only "staking" lets a tap place a stake. Any other status
     * matches no case and leaves every view unchanged.
     */
    private void setLotteryStatus(String status, boolean leftStake, boolean rightStake, long time) {
        switch (status) {

            case "staking":
                leftStateTxt.setTag("staking");
                rightStateTxt.setTag("staking");
                leftStateTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_yellow_black_rectangle));
                rightStateTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_yellow_black_rectangle));
                leftStateTxt.setTextColor(ContextCompat.getColor(this, R.color.c26));
                rightStateTxt.setTextColor(ContextCompat.getColor(this, R.color.c26));
                // A side where the user already has a stake is labelled "追加"; otherwise it reads
                // "竞猜".
                if (leftStake) {
                    leftStateTxt.setText("追加");
                } else {
                    leftStateTxt.setText("竞猜");
                }
                if (rightStake) {
                    rightStateTxt.setText("追加");
                } else {
                    rightStateTxt.setText("竞猜");
                }
                // The remaining time is stored before setTime, because the new timer counts down
                // from this field.
                this.time = time;
                setTime();
                break;
            case "stakeoff":
                leftStateTxt.setTag("stakeoff");
                rightStateTxt.setTag("stakeoff");
                leftStateTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gray_black_rectangle));
                rightStateTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gray_black_rectangle));
                leftStateTxt.setTextColor(ContextCompat.getColor(this, R.color.c10));
                rightStateTxt.setTextColor(ContextCompat.getColor(this, R.color.c10));

                leftStateTxt.setText("竞猜截止");
                rightStateTxt.setText("竞猜截止");
                guessingTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guessing));
                guessingTxt.setTextColor(ContextCompat.getColor(this, R.color.c1));
                guessingTxt.setText("比赛中");
                // The remind action is shown in "stakeoff" and hidden in "finished"; "staking"
                // leaves its visibility as it was.
                action.setVisibility(View.VISIBLE);
                break;
            case "finished":
                leftStateTxt.setTag("finished");
                rightStateTxt.setTag("finished");
                // INVISIBLE rather than GONE keeps the layout's positions once betting has been
                // settled.
                leftStateTxt.setVisibility(View.INVISIBLE);
                leftLimitTxt.setVisibility(View.INVISIBLE);
                rightStateTxt.setVisibility(View.INVISIBLE);
                rightLimitTxt.setVisibility(View.INVISIBLE);
                guessingTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gray_black_rectangle));
                guessingTxt.setTextColor(ContextCompat.getColor(this, R.color.c10));
                guessingTxt.setText("已结算");
                action.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Cancels any earlier timer first, so a detail reload (for example after a successful stake)
     * does not leave two timers writing the label. The new timer runs for time ms with a 1000 ms
     * interval. Each tick subtracts 1000 from the field instead of using millisUntilFinished, so a
     * leftTime of 5000 shows 4000, then 3000, and so on.
     */
    private void setTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = time - 1000;
                // Guards against views that unbind has already set to null.
                if (guessingTxt != null) {
                    guessingTxt.setText(DateTimeUtils.getLeftString(time));
                    guessingTxt.getText();
                }
            }

            @Override
            public void onFinish() {
                // When the timer ends, the label switches to the "已开始" look, the same background
                // and color the "stakeoff" case uses.
                countDownTimer.cancel();
                if (guessingTxt != null) {
                    guessingTxt.setBackground(ContextCompat.getDrawable(GuessWinnerActivity.this, R.drawable.bg_guessing));
                    guessingTxt.setTextColor(ContextCompat.getColor(GuessWinnerActivity.this, R.color.c1));
                    guessingTxt.setText("已开始");
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy, so no tick or finish callback runs for a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one stored; with page 2 loaded, this requests page 3.
        getStakeList(goldModel.getPage() + 1, id);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, and the response replaces the list instead of
        // appending to it.
        getStakeList(1, id);
    }


    /**
     * page is final because both callbacks use it to decide whether to stop the refresh indicator
     * or the load-more indicator.
     */
    private void getStakeList(final int page, String guessId) {
        String url = Constants.BASEURL + "/po/member/guess/matchguessstakelist";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("guessId", guessId);
        NetworkManager.getInstance(this).getPostResultClass(url, map, InvestGoldModel.class, this, new Response.Listener<InvestGoldModel>() {
            @Override
            public void onResponse(InvestGoldModel response) {
                // Page 1 clears the accumulated stakes before adding the new ones; any later page
                // appends to them.
                if (page == 1) {
                    goldModel.getTakeList().clear();
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                goldModel.getTakeList().addAll(response.getTakeList());
                // The server's page number becomes the base for the next onLoadMore.
                goldModel.setPage(response.getPage());
                goldModel.setHasNextPage(response.isHasNextPage());
                adapter.notifyDataSetChanged();
                // alert1Txt is shown only when at least one stake is listed.
                if (goldModel.getTakeList().size() < 1) {
                    alert1Txt.setVisibility(View.GONE);
                } else {
                    alert1Txt.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the matching indicator is stopped and the list is left as it was, so
                // alert1Txt's visibility follows the items already loaded.
                if (page == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (goldModel.getTakeList().size() < 1) {
                    alert1Txt.setVisibility(View.GONE);
                } else {
                    alert1Txt.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * On success the icon and tag switch to "on", so the next click calls closeRemind. A
     * confirmation popup then shows for one second. The error listener is null, so on failure the
     * button stays as it was.
     */
    private void openRemind(String id) {
        String url = Constants.BASEURL + "/po/member/guess/stakeoffremind";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        NetworkManager.getInstance(this).getPostResultClass(url, map, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                action.setImageResource(R.drawable.clock_open);
                action.setTag(true);
                // The popup is created lazily and shared with closeRemind. setOpen picks which
                // state it shows.
                if (clockRemindPop == null) {
                    clockRemindPop = new ClockRemindPop(GuessWinnerActivity.this);
                }
                clockRemindPop.setOpen(true);
                clockRemindPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                // Because Volley delivers responses on the main thread, this Handler posts to it,
                // and the popup is dismissed 1000 ms after being shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clockRemindPop.dismiss();
                    }
                }, 1000);
            }
        }, null);
    }

    /**
     * Mirror of openRemind against the removal endpoint: success sets the icon and tag to "off"
     * and briefly shows the popup in its closed state.
     */
    private void closeRemind(String id) {
        String url = Constants.BASEURL + "/po/member/guess/removestakeoffremind";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        NetworkManager.getInstance(this).getPostResultClass(url, map, BaseModel.class, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                action.setImageResource(R.drawable.clock_close);
                action.setTag(false);
                if (clockRemindPop == null) {
                    clockRemindPop = new ClockRemindPop(GuessWinnerActivity.this);
                }
                clockRemindPop.setOpen(false);
                clockRemindPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clockRemindPop.dismiss();
                    }
                }, 1000);
            }
        }, null);
    }

    /**
     * Sends onPointA as "true" for the left side or "false" for the right, and gets back the
     * balance, the odds for that side and the member's stake cap. A balance under 100 opens a
     * recharge prompt instead of the invest popup, so a balance of 99 prompts and 100 opens the
     * popup.
     */
    private void getStakeMatchGuess(final String guessId, final boolean leftStake) {
        String url = Constants.BASEURL + "/po/member/guess/requeststakematchguess";
        HashMap<String, String> map = new HashMap<>();
        map.put("guessId", guessId);
        map.put("onPointA", leftStake + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, map, StakeGuessModel.class, this, false, new Response.Listener<StakeGuessModel>() {
            @Override
            public void onResponse(final StakeGuessModel response) {
                if (response.getBalance() < 100) {
                    final DialogPop dialogPop = new DialogPop(GuessWinnerActivity.this);
                    dialogPop.show("余额不足", "您的金币余额已经不足啦", "取消", "去充值", null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogPop.dismiss(true);
                                    Intent intent = new Intent(GuessWinnerActivity.this, RechargeActivity.class);
                                    startActivity(intent);
                                }
                            });
                } else {
                    // The popup is filled with odds, balance, cap, guess id and side before it is
                    // shown. It passes these back through submitGold.
                    gameGuessInvestPop.setRate(response.getOddsOnPoint());
                    gameGuessInvestPop.setGold(response.getBalance());
                    gameGuessInvestPop.setMaxStakeGold(response.getMemberMaxStakeGold());
                    gameGuessInvestPop.setInfo(guessId, leftStake);
                    if (leftStake) {
                        // The wager label joins the chosen team's name with its wager name from
                        // the stored detail.
                        gameGuessInvestPop.setWagerName(gameGuessDetailModel.getTeamLeft().getTeamName() + gameGuessDetailModel.getTeamLeft().getWagerName());
                    } else {
                        gameGuessInvestPop.setWagerName(gameGuessDetailModel.getTeamRight().getTeamName() + gameGuessDetailModel.getTeamRight().getWagerName());
                    }
                    gameGuessInvestPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        }, null);
    }

    /**
     * Called by the debouncing listeners from the ViewBinder. A tap acts only when the view's tag
     * is "staking"; before the detail arrives the tag is null and nothing happens.
     */
    @OnClick({R.id.left_state_txt, R.id.right_state_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_state_txt:
                if (view.getTag() != null && view.getTag().equals("staking")) {
                    // A logged-in user starts the stake request for the tapped side; anyone else
                    // is sent to LoginActivity.
                    if (accountService().isLogined()) {
                        getStakeMatchGuess(id, true);
                    } else {
                        Intent intent = new Intent(GuessWinnerActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.right_state_txt:
                if (view.getTag() != null && view.getTag().equals("staking")) {
                    if (accountService().isLogined()) {
                        getStakeMatchGuess(id, false);
                    } else {
                        Intent intent = new Intent(GuessWinnerActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    @Override
    public void submitGold(final String guessId, final int gold, final boolean leftStake, final float rate, final String wagerName) {
        String url = Constants.BASEURL + "/po/member/guess/stakematchguess";
        HashMap<String, String> map = new HashMap<>();
        map.put("guessId", guessId);
        map.put("gold", "" + gold);
        map.put("onPointA", leftStake + "");
        map.put("odds", "" + rate);
        NetworkManager.getInstance(this).getPostResultClass(url, map, StakeGuessRebackModel.class, this, new Response.Listener<StakeGuessRebackModel>() {
            @Override
            public void onResponse(final StakeGuessRebackModel response) {

                final DialogPop dialogPop = new DialogPop(GuessWinnerActivity.this);
                // A changed result shows the old and new odds, for example 1.8->1.6. The first
                // button keeps the popup open but loads the new odds into it; the second resubmits
                // right away.
                if (!response.isIsChange()) {
                    dialogPop.show("竞猜成功",
                            "您已成功竞猜【" + wagerName + "】" + gold + "金币，祝您好运！", "我知道了",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogPop.dismiss(true);
                                    getDetailInfo(id);
                                    onRefresh();
                                }
                            });
                } else {
                    dialogPop.show("竞猜提醒", "注意，由于您在竞猜页面停留过长时间，实时赔率已经变化，现在赔率为:\n"
                                    + rate + "->" + response.getCurrentOdds() + "\n" +
                                    "是否选择继续竞猜", "取消",
                            "继续", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The popup now holds the current odds, so a later submit from
                                    // it sends them.
                                    gameGuessInvestPop.setRate(response.getCurrentOdds());
                                    dialogPop.dismiss(true);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This resends the same stake at the new rate.
                                    submitGold(guessId, gold, leftStake, response.getCurrentOdds(), wagerName);
                                    // The dialog closes right after the resubmit is started,
                                    // because the request runs asynchronously and reports through
                                    // this same listener.
                                    dialogPop.dismiss(true);
                                }
                            });
                }

            }
        }, null);
    }
}
