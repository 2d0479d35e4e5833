/*
 * Shows one prize-draw round: product images, price and round number, a countdown, either the
 * stake progress or the winner once drawn, and a paged list of participants, with a button to buy
 * portions. A refresh reloads the detail and the first list page side by side; the detail response
 * restarts the countdown and, for a logged-in member, fetches the wallet, whose balance decides
 * whether the staking popup exists at all. The popup hands the chosen count back through
 * submitGold, which posts the stake. EventBus messages add live stake notices for the same round,
 * and a Handler removes each one three seconds later.
 */
package com.melmebex.pandaking.ui.indiana;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.InvolveAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.IndianaDetailModel;
import com.melmebex.pandaking.model.InvolveModel;
import com.melmebex.pandaking.model.StackBackMessage;
import com.melmebex.pandaking.model.StakeGoldBackModel;
import com.melmebex.pandaking.model.WalletHomeModel;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.InvestmentGoldPop;
import com.melmebex.pandaking.widget.ObservableScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own refresh and load-more listener for the swipe layout, its own banner adapter
 * and the staking popup's submit listener, so all those callbacks land on this instance.
 */
public class IndianaDetailActivity extends PandaActivity implements OnRefreshListener, OnLoadMoreListener, BGABanner.Adapter, InvestmentGoldPop.submitListener {

    /**
     * Bound views are null before binding and again after unbinding, which late callbacks below
     * must respect.
     */
    @Bind(R.id.ivArrow)
    ImageView ivArrow;
    @Bind(R.id.ivSuccess)
    ImageView ivSuccess;

    @Override
    protected void onSetContentView() {
        // The layout must contain every id the binder requires, or binding throws.
        setContentView(R.layout.activity_indiana_detail);
    }

    @Bind(R.id.progressbar_input)
    ProgressBar progressbar;
    @Bind(R.id.tvRefresh)
    TextView tvRefresh;

    @Override
    public ActionBarType actionBarType() {
        // No action bar: the screen draws its own title bar (layoutTitle) and back button, whose
        // opacities follow the scroll position.
        return ActionBarType.NONE;
    }

    @Bind(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @Bind(R.id.name_txt)
    TextView nameTxt;
    @Bind(R.id.price_txt)
    TextView priceTxt;
    @Bind(R.id.issue_txt)
    TextView issueTxt;
    @Bind(R.id.left_time_txt)
    TextView leftTimeTxt;
    @Bind(R.id.txt_per)
    TextView txtPer;
    @Bind(R.id.txt_total_portion)
    TextView txtTotalPortion;
    @Bind(R.id.txt_total_portion_need)
    TextView txtTotalPortionNeed;
    @Bind(R.id.txt_myinput)
    TextView txtMyinput;
    @Bind(R.id.indiana_info_layout)
    LinearLayout indianaInfoLayout;
    @Bind(R.id.winner_portrait_image)
    CycleImageView winnerPortraitImage;
    @Bind(R.id.winner_nickname_txt)
    TextView winnerNicknameTxt;
    @Bind(R.id.winner_gold_txt)
    TextView winnerGoldTxt;
    @Bind(R.id.winner_id_txt)
    TextView winnerIdTxt;
    @Bind(R.id.winner_datetime_txt)
    TextView winnerDatetimeTxt;
    @Bind(R.id.winner_info_layout)
    LinearLayout winnerInfoLayout;
    @Bind(R.id.graphic_detail_basic)
    BasicItem graphicDetailBasic;
    @Bind(R.id.winner_list_basic)
    BasicItem winnerListBasic;
    @Bind(R.id.indiana_rule_basic)
    BasicItem indianaRuleBasic;
    @Bind(R.id.list_title)
    BasicItem listTitle;
    @Bind(R.id.list_view)
    ExpandListView listView;
    @Bind(R.id.swipe_target)
    ObservableScrollView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.winner_num_txt)
    TextView winnerNumTxt;
    @Bind(R.id.txt_next)
    TextView txtNext;
    @Bind(R.id.txt_next_commit)
    TextView txtNextCommit;
    @Bind(R.id.winner_bottom_layout)
    LinearLayout winnerBottomLayout;
    @Bind(R.id.layout_notice)
    LinearLayout layoutNotice;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;

    /**
     * The adapter and this activity share the same list object, so changes to list appear once
     * notifyDataSetChanged is called.
     */
    private InvolveAdapter involveAdapter;
    /**
     * Participants accumulated across pages: cleared on refresh and appended to by each page
     * response.
     */
    private List<InvolveModel.ItemsBean> list;
    /**
     * Last page response; it starts as an empty model so the field is never null, and its page
     * number is what the next load-more adds one to.
     */
    private InvolveModel involveModel = new InvolveModel();
    /**
     * Becomes true after the first layout change of the list, so the scroll-to-top there happens
     * only once.
     */
    boolean change;
    TreasureTimer treasureTimer;

    /**
     * Null until the first detail response arrives; the click handler, wallet check, stake result
     * and live notices all read it.
     */
    IndianaDetailModel indianaDetailModel;

    /**
     * Created only in getWalletInfo when the balance exceeds one portion's price; while it is null
     * the buy button shows the low-balance dialog instead.
     */
    private InvestmentGoldPop investmentGoldPop;

    /**
     * Round id from the intent extra "id"; stays the empty string if the extra is absent and is
     * sent as-is in every request.
     */
    String id = "";

    @Override
    public boolean handIntentArgs() {
        id = getStringParam("id");
        return super.handIntentArgs();
    }


    @Override
    public void setupView() {
        super.setupView();

        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // onRefresh is the only caller of the detail and first-page loads; setting the refreshing
        // state here is what starts them, as it does again when the countdown ends and on an
        // indianadetailrefresh message.
        swipeToLoadLayout.setRefreshing(true);

        list = new ArrayList();
        involveAdapter = new InvolveAdapter(this, list);
        listView.setAdapter(involveAdapter);

        // Tapping a participant opens that member's profile, passing the item id as memberId;
        // position is used directly as an index into list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(IndianaDetailActivity.this, OtherInfoDetailActivity.class);
                intent.putExtra("memberId", list.get(position).getId());
                startActivity(intent);
            }
        });

        // The list grows as pages arrive; its first layout change scrolls the page back to the
        // top, and the change flag keeps later layout changes from moving the user.
        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!change) {
                    swipeTarget.smoothScrollTo(0, 0);
                }
                change = true;
            }
        });

        //根据滚动距离调整标题栏和返回按钮的透明度
        swipeTarget.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Clamps y to 100dp so both alphas stay within 0..1. If 100dp is 200 px, y = 50
                // gives title alpha 0.25 and back button alpha 0.75, and any y of 200 or more
                // gives 1 and 0.
                if (y > DisplayUtils.dip2px(IndianaDetailActivity.this, 100)) {
                    y = DisplayUtils.dip2px(IndianaDetailActivity.this, 100);
                }
                layoutTitle.setAlpha(y * 1f / DisplayUtils.dip2px(IndianaDetailActivity.this, 100));
                backBtn.setAlpha(1 - y * 1f / DisplayUtils.dip2px(IndianaDetailActivity.this, 100));

            }

        });

        // Focus is placed on the banner so that it starts at the top of the page rather than on a
        // lower child.
        bannerGuideContent.setFocusable(true);
        bannerGuideContent.setFocusableInTouchMode(true);
        bannerGuideContent.requestFocus();
    }

    @Override
    public void onAccountChanged(AccountService accountService) {
        // A login or account change refetches the wallet so the staking popup matches the new
        // balance; logged-out members never get the popup created.
        super.onAccountChanged(accountService);
        if (accountService().isLogined()) {
            getWalletInfo();
        }
    }

    /**
     * Fetches the round detail and rebuilds the visible state from it. The error listener is null,
     * so a failed detail request leaves the refresh indicator to the list request, which stops it.
     */
    private void getIndianaDetail(String id) {
        String url = Constants.BASEURL + "/po/member/tla/detail";

        HashMap<String, String> m = new HashMap<>();
        m.put("id", id);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, m, IndianaDetailModel.class, this, false, new Response.Listener<IndianaDetailModel>() {
            @Override
            public void onResponse(IndianaDetailModel result) {
                indianaDetailModel = result;
                // A drawn round hides the stake info and buy button and shows the bottom bar, with
                // the winner block visible only when there is a winner.
                if (result.isDraw()) {
                    indianaInfoLayout.setVisibility(View.GONE);
                    if (result.isHasWinner()) {
                        winnerInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        winnerInfoLayout.setVisibility(View.GONE);
                    }
                    winnerBottomLayout.setVisibility(View.VISIBLE);
                    submitBtn.setVisibility(View.GONE);

                    Glide.with(IndianaDetailActivity.this)
                            .load(StringUtils.getImgUrl(result.getWinner().getAvatar()))
                            .asBitmap()
                            .placeholder(R.drawable.bg_gilde_index)
                            .error(R.drawable.bg_gilde_index)
                            .into(winnerPortraitImage);
                    winnerNicknameTxt.setText("获奖者:" + result.getWinner().getNickname());
                    winnerGoldTxt.setText("购买:" + result.getWinner().getWinnerStakePortions() + "份(" + result.getWinner().getWinnerStakeWagers() + "竹子)");
                    winnerIdTxt.setText("唯一ID:" + result.getWinner().getMemberId());
                    winnerNumTxt.setText("夺宝号码:" + result.getWinner().getWinPortionNum());
                    winnerDatetimeTxt.setText("揭晓时间:" + DateTimeUtils.getDateString(result.getWinner().getDrawTime()));

                    // With a next round the bottom button turns black and clickable, and a click
                    // then loads the next round's id; otherwise it turns grey and stops taking
                    // clicks.
                    if (result.isHasNextLottery()) {
                        txtNext.setText("新一期活动正在火爆进行中..");
                        txtNextCommit.setBackgroundResource(R.color.black);
                        txtNextCommit.setClickable(true);
                    } else {
                        txtNext.setText("活动火爆，该奖品已经断货...");
                        txtNextCommit.setBackgroundResource(R.color.c5);
                        txtNextCommit.setClickable(false);
                    }
                } else {
                    indianaInfoLayout.setVisibility(View.VISIBLE);
                    winnerInfoLayout.setVisibility(View.GONE);
                    winnerBottomLayout.setVisibility(View.GONE);
                    submitBtn.setVisibility(View.VISIBLE);

                    txtPer.setText("1人份＝" + result.getWagersPerPortion() + "竹子");
                    txtTotalPortion.setText("总需" + result.getMaxPortion() + "人份");
                    // Remaining portions are the maximum minus those taken: a maximum of 120 with
                    // 30 taken shows 还需90人份.
                    txtTotalPortionNeed.setText("还需" + (result.getMaxPortion() - result.getTotalPortion()) + "人份");
                    // Percent in whole numbers: 30 of 120 gives 25, while 1 of 3 gives 0 because
                    // int division truncates.
                    progressbar.setProgress(result.getTotalPortion() * 100 / result.getMaxPortion());
                    txtMyinput.setText("您已投入" + result.getMemberStakeCount() + "人份中奖率   " + StringUtils.getFloatThreeString(result.getOdds()) + "%");
                }

                nameTxt.setText(result.getName());
                priceTxt.setText(result.getPrice() + "¥");
                issueTxt.setText("第" + result.getDrawNum() + "期");
                // leftTime goes to the timer as milliseconds; every detail load replaces the
                // running countdown.
                startCountDown(result.getLeftTime());

                bannerGuideContent.setAdapter(IndianaDetailActivity.this);
                // tips holds one empty string per image because the banner takes a caption list
                // alongside the images; with no images setData is skipped.
                List tips = new ArrayList();
                for (int i = 0; i < result.getImages().size(); i++) {
                    tips.add("");
                }
                if (result.getImages().size() >= 1) {
                    bannerGuideContent.setData(result.getImages(), tips);
                }
                // The wallet is fetched only after indianaDetailModel is set, because the popup
                // decision needs the price per portion from it.
                if (accountService().isLogined()) {
                    getWalletInfo();
                }
            }
        }, null);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last response's page number: once page 2 has loaded, this
        // requests page 3.
        getInvolveList(id, involveModel.getPageNum() + 1);
    }

    @Override
    public void onRefresh() {
        // Clearing first makes page 1 start from an empty list; the detail and list requests then
        // run independently of each other.
        list.clear();
        involveAdapter.notifyDataSetChanged();
        getIndianaDetail(id);
        getInvolveList(id, 1);
    }

    /**
     * Fetches one page of participants and appends it. pageNum picks which indicator to stop on
     * both success and error: page 1 ends a refresh, any later page ends a load-more.
     */
    private void getInvolveList(String id, final int pageNum) {
        String url = Constants.BASEURL + "/po/member/tla/joinlist";
        HashMap<String, String> m = new HashMap<>();
        m.put("id", id);
        m.put("pageNum", pageNum + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, m, InvolveModel.class, this, false, new Response.Listener<InvolveModel>() {
            @Override
            public void onResponse(InvolveModel result) {
                involveModel = result;
                if (pageNum == 1) {
                    // The header's start time and participant count come only from the first page.
                    listTitle.setDesc("(自" + DateTimeUtils.getDateString(result.getStartTime()) + "开始)");
                    listTitle.setSubTitle("当前参与:" + result.getJoinCount() + "人");
                }
                list.addAll(result.getItems());

                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }

                involveAdapter.notifyDataSetChanged();

                bannerGuideContent.findFocus();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    /**
     * Asks the server for the id of the round after this one, then opens a fresh detail screen for
     * it and finishes this one. It reads indianaDetailModel, whose id is only available after a
     * detail response.
     */
    private void getNextIndiana() {
        String url = Constants.BASEURL + "/po/member/tla/nextid";

        HashMap<String, String> m = new HashMap<>();
        m.put("id", indianaDetailModel.getId());
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, m, IndianaDetailModel.class, this, new Response.Listener<IndianaDetailModel>() {
            @Override
            public void onResponse(IndianaDetailModel result) {

                Intent intent = new Intent(IndianaDetailActivity.this, IndianaDetailActivity.class);
                intent.putExtra("id", result.getId());
                startActivity(intent);
                finish();
            }
        }, null);
    }

    @Override
    public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
        ImageView image = (ImageView) view;
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(StringUtils.getImgUrl(model.toString()))
                .asBitmap()
                .placeholder(R.drawable.bg_gilde_index)
                .error(R.drawable.bg_gilde_index)
                .into(image);
    }

    @OnClick({R.id.submit_btn, R.id.graphic_detail_basic, R.id.winner_list_basic, R.id.indiana_rule_basic, R.id.txt_next_commit, R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.submit_btn:
                // Three outcomes: a logged-out member gets a login prompt, a logged-in member
                // without a popup (balance not above one portion's price) gets a recharge prompt,
                // and otherwise the popup is used.
                if (PandaApplication.getInstance().accountService().isLogined()) {
                    if (investmentGoldPop != null) {
                        if (indianaDetailModel != null) {
                            // Before showing, the popup receives the portions already taken in the
                            // round and the member's own count.
                            investmentGoldPop.setData(indianaDetailModel.getTotalPortion(), indianaDetailModel.getMemberStakeCount());
                        }
                        // A maxMemberPortion of 0 means this member can buy no more portions in
                        // the round, so a toast replaces the popup.
                        if (indianaDetailModel.getMaxMemberPortion() > 0) {
                            investmentGoldPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        } else {
                            showToast("已到达夺宝上限");
                        }
                    } else {

                        final DialogPop dialogPop = new DialogPop(this);
                        dialogPop.show("余额不足", "您的竹子余额已经不足啦", "取消", "去充值", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPop.dismiss(true);

                                Intent intent = new Intent(IndianaDetailActivity.this, RechargeActivity.class);
                                startActivity(intent);
                            }
                        });

                    }
                } else {
                    final DialogPop dialogPop = new DialogPop(this);
                    dialogPop.show("请登录", "请先登录再参加夺宝", "取消", "登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogPop.dismiss(true);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogPop.dismiss(true);
                            startActivity(new Intent(IndianaDetailActivity.this, LoginActivity.class));
                        }
                    });
                }
                break;

            case R.id.graphic_detail_basic:
                // The product's detail page is served by the backend with this round's id as a
                // query parameter and shown in WebActivity.
                String url = Constants.BASEURL + "/po/member/tla/commoditydetail" + "?id=" + id;
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("web_url", url);
                intent.putExtra("web_title", "图文详情");
                startActivity(intent);
                break;
            case R.id.winner_list_basic:
                // Opens the winner list for the same round id.
                Intent intentList = new Intent(this, WinnerListActivity.class);
                intentList.putExtra("id", id);
                startActivity(intentList);

                break;
            case R.id.indiana_rule_basic:
                Intent intentRule = new Intent(this, WebActivity.class);
                intentRule.putExtra("web_url", Constants.BASEURL + "/po/html/activity/dbgz.html");
                intentRule.putExtra("web_title", "夺宝规则");
                startActivity(intentRule);
                break;
            case R.id.txt_next_commit:
                getNextIndiana();
                break;
        }
    }

    @Override
    public void submitGold(int count) {
        stakeGold(id, count);
    }

    @Override
    public boolean canBack() {
        // Tells the server the member left the detail page and broadcasts refreshindiana so
        // listening screens reload, then lets the base class decide whether back proceeds.
        quit();
        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
        broadcastMessage.what = "refreshindiana";
        EventBus.getDefault().post(broadcastMessage);
        return super.canBack();
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        JSONObject m = null;

        // Slides a view from one full width of itself to the right into place over one second;
        // built for every message even when no notice is shown.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(1000);

        switch (message.what) {
            case "indiana":
                try {
                    if (!TextUtils.isEmpty(message.value)) {
                        // An empty value leaves m null so the branch below is skipped; malformed
                        // JSON or a missing key throws JSONException, which is only logged.
                        m = new JSONObject(message.value);
                    }
                    if (m != null && indianaDetailModel != null) {
                        // Only notices for the round currently on screen are shown.
                        if (indianaDetailModel.getId().equals(m.getString("id"))) {
                            layoutNotice.setVisibility(View.VISIBLE);
                            View view = LayoutInflater.from(IndianaDetailActivity.this).inflate(R.layout.item_tishi, null);
                            CycleImageView avatarImage = (CycleImageView) view.findViewById(R.id.avatar_image);
                            TextView bubbleTxt = (TextView) view.findViewById(R.id.bubble_txt);

                            Glide.with(IndianaDetailActivity.this)
                                    .load(StringUtils.getImgUrl(m.getString("avatar")))
                                    .asBitmap()
                                    .placeholder(R.drawable.bg_gilde_index)
                                    .error(R.drawable.bg_gilde_index)
                                    .into(avatarImage);
                            bubbleTxt.setText(m.getString("nickname") + "投入" + m.getString("wager") + "竹子参与" + m.getString("portion") + "份");
                            // Notices stack up in layoutNotice, and each one schedules the removal
                            // of the oldest three seconds later: notices at 0 s and 1 s disappear
                            // at 3 s and 4 s.
                            layoutNotice.addView(view);

                            view.startAnimation(translateAnimation);

                            handler.sendEmptyMessageDelayed(99, 3000);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "exchange_success":
                getWalletInfo();
                break;
        }
    }


    @Override
    public void onStackBack(StackBackMessage backMessage) {
        super.onStackBack(backMessage);
        if (backMessage.what.equals("indianadetailrefresh")) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    /**
     * Message 99 removes the oldest notice. The null check covers a message that arrives after
     * unbinding, and the child count check covers an already empty layout.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 99) {
                if (layoutNotice != null) {
                    if (layoutNotice.getChildCount() > 0) {
                        layoutNotice.removeViewAt(0);
                    }
                }
            }
        }
    };

    /**
     * Posts a stake of count portions for round id, sent as phaseId. With enough gold it
     * broadcasts stake and opens the result screen with the result, the round's help flag and the
     * product image; otherwise it shows the recharge prompt. No error listener is given.
     */
    private void stakeGold(String id, int count) {
        String url = Constants.BASEURL + "/po/member/tla/stake";

        HashMap<String, String> m = new HashMap<>();
        m.put("phaseId", id);
        m.put("portion", count + "");
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, m, StakeGoldBackModel.class, this, new Response.Listener<StakeGoldBackModel>() {
            @Override
            public void onResponse(StakeGoldBackModel result) {
                if (result != null) {
                    if (result.getGoldenough()) {
                        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                        broadcastMessage.what = "stake";
                        EventBus.getDefault().post(broadcastMessage);

                        Intent intent = new Intent(IndianaDetailActivity.this, StakeGoldRebackActivity.class);
                        intent.putExtra("stakeGoldBackModel", result);
                        intent.putExtra("canhelp", indianaDetailModel.isCanHelp());
                        intent.putExtra("img", result.getCommodityImage());
                        startActivity(intent);
                    } else {
                        final DialogPop dialogPop = new DialogPop(IndianaDetailActivity.this);
                        dialogPop.show("余额不足", "您的竹子余额已经不足啦", "取消", "去充值", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPop.dismiss(true);

                                Intent intent = new Intent(IndianaDetailActivity.this, RechargeActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        }, null);
    }

    /**
     * Fetches the member's gold and bamboo, stores both in the account service and decides whether
     * the staking popup exists and how many portions it offers.
     */
    private void getWalletInfo() {
        String url = Constants.BASEURL + "/po/member/wallet/membergold";

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, null, WalletHomeModel.class, this, false, new Response.Listener<WalletHomeModel>() {
            @Override
            public void onResponse(WalletHomeModel result) {
                // The balance must be strictly above one portion's price: at a price of 10, a
                // balance of 10 creates no popup.
                if (indianaDetailModel != null && result.totalbamboo > indianaDetailModel.getWagersPerPortion()) {
                    if (investmentGoldPop == null) {
                        investmentGoldPop = new InvestmentGoldPop(IndianaDetailActivity.this);
                    }
                    // Portion cap, with a price of 10 and a member maximum of 5: a balance of 35
                    // is below 50, giving 35 / 10 = 3; a balance of 80 gives 5; a member maximum
                    // of 0 gives 0.
                    int portion = 0;
                    if (indianaDetailModel.getMaxMemberPortion() == 0) {
                        portion = 0;
                    } else {
                        if (result.totalbamboo < indianaDetailModel.getMaxMemberPortion() * indianaDetailModel.getWagersPerPortion()) {
                            portion = result.totalbamboo / indianaDetailModel.getWagersPerPortion();
                        } else {
                            portion = indianaDetailModel.getMaxMemberPortion();
                        }
                    }
                    investmentGoldPop.setGold(portion);
                    investmentGoldPop.setSubmitListener(IndianaDetailActivity.this);
                }
                // Account balances are updated on every response, even when no popup is created.
                accountService().updataGold(result.totalgold, result.totalbamboo);
            }
        }, null);
    }

    /**
     * Notifies the server that the member left the detail page; the response is ignored.
     */
    private void quit() {
        String url = Constants.BASEURL + "/po/member/tla/quitdetail";

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, null, BaseModel.class, this, false, new Response.Listener<WalletHomeModel>() {
            @Override
            public void onResponse(WalletHomeModel result) {
            }
        }, null);
    }

    /**
     * 秒转化为时分秒格式
     */
    public String secToTime(long seconds) {
        // Formats seconds three ways: 125 gives 00小时02分05秒, 3725 gives 00天01小时02分05秒, and 100000
        // gives 01天03小时46分 with no seconds; zero or less gives 已揭晓.
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        long second = 0;

        if (seconds <= 0) {
            return "已揭晓";
        }
        minute = seconds / 60;
        if (minute < 60) {
            second = seconds % 60;
            timeStr = "00小时" + unitFormat(minute) + "分" + unitFormat(second) + "秒";
        } else {
            hour = minute / 60;
            // Above 24 hours the text switches to days, hours and minutes: 100000 s is 1666
            // minutes and 27 hours, so 1 day, 3 hours and 1666 % 60 = 46 minutes.
            if (hour > 24) {

                long day = hour / 24;
                minute = minute % 60;
                hour = hour % 24;
                timeStr = unitFormat(day) + "天" + unitFormat(hour) + "小时" + unitFormat(minute) + "分";
            } else {
                minute = minute % 60;
                // Seconds left after whole hours and minutes: 3725 − 1·3600 − 2·60 = 5.
                second = seconds - hour * 3600 - minute * 60;
                timeStr = "00天" + unitFormat(hour) + "小时" + unitFormat(minute) + "分" + unitFormat(second) + "秒";
            }

        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 to two digits, so 7 gives "07" and 12 gives "12"; negative values are not
     * padded.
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
     * An inner class, so each tick writes straight into the activity's leftTimeTxt.
     */
    class TreasureTimer extends CountDownTimer {

        public TreasureTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are truncated to whole seconds: 3725999 ms becomes 3725 s,
            // shown as 00天01小时02分05秒.
            leftTimeTxt.setText(secToTime(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // At zero it shows 已揭晓 and starts a refresh, which reloads the detail so a drawn round
            // can switch to the winner view; the null check covers a timer that ends after
            // unbinding.
            leftTimeTxt.setText(secToTime(0));
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.setRefreshing(true);
            }
        }
    }

    /**
     * Cancelling the previous timer lets repeated refreshes leave a single countdown ticking, once
     * per 1000 ms.
     */
    private void startCountDown(long time) {
        if (treasureTimer != null) {
            treasureTimer.cancel();
            treasureTimer = null;
        }
        treasureTimer = new TreasureTimer(time, 1000);
        treasureTimer.start();
    }


    @Override
    protected void onDestroy() {
        // Cancelling on destroy stops ticks from writing to views after the activity is gone.
        super.onDestroy();
        if (treasureTimer != null) {
            treasureTimer.cancel();
            treasureTimer = null;
        }
    }

}
