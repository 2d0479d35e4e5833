/*
 * Screen for an anchor guessing round. It loads the latest round from the server, shows up to four
 * candidate rooms in two header frames and the hot rooms in a grid, and counts down to the next
 * state. It lets a logged-in user stake gold on guess items through a popup. getAnchorData sets
 * anchorModel and starts the countdown, and EventBus messages later replace anchorModel, refresh
 * the popup's items or refetch the wallet. When a round reaches the broadcast state, openAnchor
 * runs a chain of timed animations that carries the chosen candidate's cover into the big card,
 * passing state through chosenSlot and animationIv. setupView needs findHeaderView first, and the
 * guess list request goes out before the popup is shown.
 */
package com.melmebex.pandaking.ui.guess;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.AnchorGuessAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.AnchorModel;
import com.melmebex.pandaking.model.AnchorSelectModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.WalletHomeModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.AnchorSelectPop;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.ExpandGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class AnchorGuessActivity extends PandaActivity {

    /**
     * Last wallet response. It is null until getWalletInfo succeeds. onSelect treats null as too
     * little gold, and the popup is given 0 gold in that case.
     */
    WalletHomeModel walletHomeModel;
    AnchorGuessAdapter adapter;
    /**
     * Backing list shared with the adapter. getAnchorData appends the hot rooms with addAll and
     * never clears it, so each successful load adds more rows.
     */
    List<AnchorModel.HotRoomsEntity> list;
    /**
     * At most one countdown runs at a time: startTimeCount, canBack and onDestroy each cancel it
     * and null the field.
     */
    AnchorGuessTimer anchorGuessTimer;
    /**
     * Current round, set by getAnchorData or by an anchorchange message. It is null until one of
     * them arrives, and the click handlers check it before use.
     */
    AnchorModel anchorModel;

    /**
     * Created anew on each layout_tr click and kept afterwards. Network callbacks push items and
     * gold into it only when it is non-null.
     */
    AnchorSelectPop anchorSelectPop;
    /**
     * Guess items last given to the popup. input() indexes its items with the popup's selected
     * position, so it must hold the same list the popup shows.
     */
    AnchorSelectModel anchorSelectModel;

    @Bind(R.id.view_white)
    View viewWhite;

    @Bind(R.id.txt_anchor_name_bottom)
    TextView txtAnchorNameBottom;

    @Bind(R.id.txt_anchor_detail)
    TextView txtAnchorDetail;

    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @Bind(R.id.view_black)
    View viewBlack;


    @Bind(R.id.iv_anchor_logo)
    ImageView ivAnchorLogo;

    @Bind(R.id.txt_anchor_timer)
    TextView txtAnchorTimer;

    @Bind(R.id.iv_anchor_small_logo)
    ImageView ivAnchorSmallLogo;

    @Bind(R.id.txt_anchor_name_top)
    TextView txtAnchorNameTop;

    @Bind(R.id.layout_top)
    LinearLayout layoutTop;

    @Bind(R.id.iv_anchor_big)
    ImageView ivAnchorBig;

    @Bind(R.id.cardview)
    CardView cardview;

    @Bind(R.id.layout_time_count)
    RelativeLayout layoutTimeCount;

    @Bind(R.id.layout_item1)
    FrameLayout layoutItem1;

    @Bind(R.id.layout_item2)
    FrameLayout layoutItem2;

    @Bind(R.id.layout_hxzb)
    LinearLayout layoutHxzb;

    @Bind(R.id.layout_rmzb)
    LinearLayout layoutRmzb;

    @Bind(R.id.gridview_anchor)
    ExpandGridView gridviewAnchor;

    @Bind(R.id.rl_anchor)
    RelativeLayout rlAnchor;

    @Bind(R.id.scrollview_anchor)
    ScrollView scrollviewAnchor;

    @Bind(R.id.txt_join_num)
    TextView txtJoinNum;

    @Bind(R.id.txt_total_num)
    TextView txtTotalNum;

    @Bind(R.id.layout_tr)
    LinearLayout layoutTr;

    /**
     * Candidate slot views, filled by findHeaderView rather than by the binder because they live
     * inside the two item frames.
     */
    TextView txtAnchorNameItem1;
    TextView txtAnchorNumItem1;
    TextView txtAnchorDetailItem1;
    TextView txtAnchorNameItem2;
    TextView txtAnchorNumItem2;
    TextView txtAnchorDetailItem2;

    TextView txtAnchorNameItem3;
    TextView txtAnchorNumItem3;
    TextView txtAnchorDetailItem3;
    TextView txtAnchorNameItem4;
    TextView txtAnchorNumItem4;
    TextView txtAnchorDetailItem4;

    ImageView ivAnchorItem1;
    ImageView ivAnchorItem2;
    ImageView ivAnchorItem3;
    ImageView ivAnchorItem4;

    @Bind(R.id.iv_center)
    ImageView ivCenter;

    /**
     * Temporary copy of the chosen cover, added to rlAnchor for the fly-in animations. bigImgMove
     * removes it and sets the field back to null when it ends.
     */
    ImageView animationIv;

    /**
     * Candidate index 0 to 3 stored by openAnchor, because anchorAnimation's end listener has no
     * other way to learn which slot to animate from.
     */
    int chosenSlot;

    @Override
    protected void onSetContentView() {
        // The layout must contain every id bound with @Bind, since the binder's lookups are
        // required and throw when an id is missing.
        setContentView(R.layout.activity_anchor_guess);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.addAction(R.drawable.confused_white, "?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void setupView() {
        // findHeaderView must run before the listeners below, because the slot image fields are
        // null until it looks them up. The adapter starts on the empty list that getAnchorData
        // fills later.
        super.setupView();
        findHeaderView();
        list = new ArrayList<>();
        adapter = new AnchorGuessAdapter(this, list);
        gridviewAnchor.setAdapter(adapter);
        // Each slot opens GuessVideoActivity with the stream path and room id of the candidate at
        // the same index, but only when that many candidates exist. For example, a tap on slot 3
        // with two candidates does nothing. closeWindow posts its close message before the new
        // screen starts.
        ivAnchorItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(anchorModel != null && anchorModel.getChooseRooms().size() >= 1){
                    closeWindow();
                    Intent intent = new Intent(AnchorGuessActivity.this, GuessVideoActivity.class);
                    intent.putExtra("url",anchorModel.getChooseRooms().get(0).getStreamPath());
                    intent.putExtra("id",anchorModel.getChooseRooms().get(0).getRoomId());
                    startActivity(intent);
                }
            }
        });
        ivAnchorItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(anchorModel != null && anchorModel.getChooseRooms().size() >= 2){
                    closeWindow();
                    Intent intent = new Intent(AnchorGuessActivity.this, GuessVideoActivity.class);
                    intent.putExtra("url",anchorModel.getChooseRooms().get(1).getStreamPath());
                    intent.putExtra("id",anchorModel.getChooseRooms().get(1).getRoomId());
                    startActivity(intent);
                }
            }
        });
        ivAnchorItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(anchorModel != null && anchorModel.getChooseRooms().size() >= 3){
                    closeWindow();
                    Intent intent = new Intent(AnchorGuessActivity.this, GuessVideoActivity.class);
                    intent.putExtra("url",anchorModel.getChooseRooms().get(2).getStreamPath());
                    intent.putExtra("id",anchorModel.getChooseRooms().get(2).getRoomId());
                    startActivity(intent);
                }
            }
        });
        ivAnchorItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(anchorModel != null && anchorModel.getChooseRooms().size() >= 4){
                    closeWindow();
                    Intent intent = new Intent(AnchorGuessActivity.this, GuessVideoActivity.class);
                    intent.putExtra("url",anchorModel.getChooseRooms().get(3).getStreamPath());
                    intent.putExtra("id",anchorModel.getChooseRooms().get(3).getRoomId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onAttachedToWindow() {
        // Runs on every window attach. The round is always reloaded, and the wallet is fetched
        // only for a logged-in user, so a guest keeps walletHomeModel unchanged.
        super.onAttachedToWindow();
        getAnchorData();
        if (accountService().isLogined()) {
            getWalletInfo();
        }
    }

    @Override
    public void onAccountChanged(AccountService accountService) {
        super.onAccountChanged(accountService);
        // A login triggers a fresh gold fetch. A change to logged-out does nothing here, so the
        // previous walletHomeModel stays in place.
        if (accountService.isLogined()) {
            getWalletInfo();
        }
    }

    @OnClick({R.id.layout_tr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_tr:
                // Nothing happens until a round is known, because getAnchorGuessList reads
                // anchorModel's activity id.
                if (anchorModel == null) {
                    break;
                }
                // onSelect only gates eligibility. A logged-out user gets a dialog whose second
                // button opens LoginActivity. A logged-in user with no wallet data or totalgold
                // below 100 (for example 99) gets a dialog whose second button opens
                // RechargeActivity. Otherwise it does nothing.
                anchorSelectPop = new AnchorSelectPop(AnchorGuessActivity.this, new AnchorSelectPop.AnchorSelectListener() {
                    @Override
                    public void onSelect() {
                        if (!accountService().isLogined()) {
                            final DialogPop dialogPop = new DialogPop(AnchorGuessActivity.this);
                            dialogPop.show("请登录", "请先登录再参加夺宝", "取消", "登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogPop.dismiss(true);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogPop.dismiss(true);
                                    startActivity(new Intent(AnchorGuessActivity.this, LoginActivity.class));
                                }
                            });
                        } else if (walletHomeModel == null || walletHomeModel.totalgold < 100) {
                            final DialogPop dialogPop = new DialogPop(AnchorGuessActivity.this);
                            dialogPop.show("余额不足", "余额不足，请充值。", "取消", "去充值", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogPop.dismiss(true);
                                    Intent intent = new Intent(AnchorGuessActivity.this, RechargeActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCommit(int selectPosition, boolean isPointA, int gold) {
                        // The popup's item index, chosen side and gold amount go straight to
                        // input(), which sends the stake.
                        input(selectPosition, isPointA, gold);
                    }

                    @Override
                    public void onDismiss() {
                        // Leaving the popup tells the server the user left the guess list; its
                        // reply refreshes the participant and pool texts.
                        quitGuessList();
                    }
                });
                // The list request is sent before show(), and its reply fills the popup through
                // setData and setGold whenever it arrives.
                getAnchorGuessList();
                anchorSelectPop.show();
                break;
        }
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        // message.what selects the case, and for the anchor messages message.value carries JSON
        // that Gson parses into the model class.
        switch (message.what) {
            case "pay_success":
                // Refetching the wallet also updates an open popup's gold through getWalletInfo's
                // response.
                getWalletInfo();
                break;
            case "anchorinput":
                // The popup is updated only while one exists. The anchorSelectModel field is
                // replaced too, so input() indexes the same list the popup shows.
                if(anchorSelectPop != null){
                    anchorSelectModel = new Gson().fromJson(message.value, AnchorSelectModel.class);
                    anchorSelectPop.setData(anchorSelectModel);
                }
                break;
            case "anchorchange":
                // Later animation steps load the cover from the field's getChoosedRoom().
                anchorModel = new Gson().fromJson(message.value, AnchorModel.class);
                // In the candidate state the four slots are filled. In the broadcast state the
                // loop finds the slot whose room id matches the chosen room, animates it and shows
                // its names, stopping at the first match; for example, a match at index 2 calls
                // openAnchor(2). Any other state only replaces the field.
                if ("candidate".equals(anchorModel.getState())) {
                    initHXZBLayout(anchorModel);
                } else if ("broadcast".equals(anchorModel.getState())) {
                    for (int i = 0; i < anchorModel.getChooseRooms().size(); i++) {
                        if (anchorModel.getChoosedRoom().getRoomId().equals(anchorModel.getChooseRooms().get(i).getRoomId())) {
                            openAnchor(i);
                            txtAnchorNameTop.setText(anchorModel.getChoosedRoom().getAnchorName());
                            txtAnchorNameBottom.setText(anchorModel.getChoosedRoom().getAnchorName());
                            txtAnchorDetail.setText(anchorModel.getChoosedRoom().getTitle());
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean canBack() {
        // quit() is sent and the countdown stopped before the base class decides whether back is
        // allowed, so both happen even when it returns false.
        quit();
        if (anchorGuessTimer != null) {
            anchorGuessTimer.cancel();
            anchorGuessTimer = null;
        }
        return super.canBack();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the CountDownTimer stops further ticks, so nothing writes to txtAnchorTimer
        // after the activity is gone.
        if (anchorGuessTimer != null) {
            anchorGuessTimer.cancel();
            anchorGuessTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 获取最顶部View
     */
    private void findHeaderView() {
        // layoutItem1 holds slots 1 and 2 under the item1 and item2 child ids. layoutItem2 uses
        // those same ids for slots 3 and 4, so each lookup is scoped to its own frame.
        ivAnchorItem1 = (ImageView) layoutItem1.findViewById(R.id.iv_anchor_item1);
        txtAnchorNameItem1 = (TextView) layoutItem1.findViewById(R.id.txt_anchor_name_item1);
        txtAnchorNumItem1 = (TextView) layoutItem1.findViewById(R.id.txt_anchor_num_item1);
        txtAnchorDetailItem1 = (TextView) layoutItem1.findViewById(R.id.txt_anchor_detail_item1);

        ivAnchorItem2 = (ImageView) layoutItem1.findViewById(R.id.iv_anchor_item2);
        txtAnchorNameItem2 = (TextView) layoutItem1.findViewById(R.id.txt_anchor_name_item2);
        txtAnchorNumItem2 = (TextView) layoutItem1.findViewById(R.id.txt_anchor_num_item2);
        txtAnchorDetailItem2 = (TextView) layoutItem1.findViewById(R.id.txt_anchor_detail_item2);

        ivAnchorItem3 = (ImageView) layoutItem2.findViewById(R.id.iv_anchor_item1);
        txtAnchorNameItem3 = (TextView) layoutItem2.findViewById(R.id.txt_anchor_name_item1);
        txtAnchorNumItem3 = (TextView) layoutItem2.findViewById(R.id.txt_anchor_num_item1);
        txtAnchorDetailItem3 = (TextView) layoutItem2.findViewById(R.id.txt_anchor_detail_item1);

        ivAnchorItem4 = (ImageView) layoutItem2.findViewById(R.id.iv_anchor_item2);
        txtAnchorNameItem4 = (TextView) layoutItem2.findViewById(R.id.txt_anchor_name_item2);
        txtAnchorNumItem4 = (TextView) layoutItem2.findViewById(R.id.txt_anchor_num_item2);
        txtAnchorDetailItem4 = (TextView) layoutItem2.findViewById(R.id.txt_anchor_detail_item2);
    }

    /**
     * 有正在直播的主播界面
     */
    private void hasAnchorLayout() {
        // Jumps straight to the broadcast layout without animation. It leaves the same state that
        // logoAnimation, anchorAnimation and openAnchor reach together: small logo showing the
        // fixed drawable, card 250dp high and visible, white view shown and countdown text hidden.
        layoutTop.setVisibility(View.VISIBLE);

        ivAnchorLogo.setVisibility(View.GONE);
        ivAnchorSmallLogo.setVisibility(View.VISIBLE);
        ivAnchorSmallLogo.setImageResource(R.drawable.b);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardview.getLayoutParams();
        // dip2px converts 250dp to pixels for the current screen. anchorAnimation grows the card
        // to this same height.
        layoutParams.height = DisplayUtils.dip2px(this, 250);
        cardview.setLayoutParams(layoutParams);
        cardview.setVisibility(View.VISIBLE);

        viewWhite.setVisibility(View.VISIBLE);

        txtAnchorTimer.setVisibility(View.GONE);
    }

    /**
     * 候选主播布局
     */
    private void initHXZBLayout(AnchorModel anchorModel) {
        // Shows the candidate area and fills one slot per candidate, up to four. Slots beyond the
        // list size are not touched and keep whatever they showed before; for example, two
        // candidates update slots 1 and 2 only.
        layoutHxzb.setVisibility(View.VISIBLE);
        if (anchorModel != null && anchorModel.getChooseRooms().size() > 0) {
            Glide.with(this).load(StringUtils.getImgUrl(anchorModel.getChooseRooms().get(0).getCoverImg())).asBitmap().into(ivAnchorItem1);
            txtAnchorNameItem1.setVisibility(View.VISIBLE);
            txtAnchorNameItem1.setText(anchorModel.getChooseRooms().get(0).getAnchorName());
            txtAnchorDetailItem1.setText(anchorModel.getChooseRooms().get(0).getTitle());
            txtAnchorNumItem1.setVisibility(View.VISIBLE);
            // Adding an empty string turns the watch count into display text.
            txtAnchorNumItem1.setText(anchorModel.getChooseRooms().get(0).getWatchCount() + "");
        }
        if (anchorModel != null && anchorModel.getChooseRooms().size() > 1) {
            Glide.with(this).load(StringUtils.getImgUrl(anchorModel.getChooseRooms().get(1).getCoverImg())).asBitmap().into(ivAnchorItem2);
            txtAnchorNameItem2.setVisibility(View.VISIBLE);
            txtAnchorNameItem2.setText(anchorModel.getChooseRooms().get(1).getAnchorName());
            txtAnchorDetailItem2.setText(anchorModel.getChooseRooms().get(1).getTitle());
            txtAnchorNumItem2.setVisibility(View.VISIBLE);
            txtAnchorNumItem2.setText(anchorModel.getChooseRooms().get(1).getWatchCount() + "");
        }
        if (anchorModel != null && anchorModel.getChooseRooms().size() > 2) {
            Glide.with(this).load(StringUtils.getImgUrl(anchorModel.getChooseRooms().get(2).getCoverImg())).asBitmap().into(ivAnchorItem3);
            txtAnchorNameItem3.setVisibility(View.VISIBLE);
            txtAnchorNameItem3.setText(anchorModel.getChooseRooms().get(2).getAnchorName());
            txtAnchorDetailItem3.setText(anchorModel.getChooseRooms().get(2).getTitle());
            txtAnchorNumItem3.setVisibility(View.VISIBLE);
            txtAnchorNumItem3.setText(anchorModel.getChooseRooms().get(2).getWatchCount() + "");
        }
        if (anchorModel != null && anchorModel.getChooseRooms().size() > 3) {
            Glide.with(this).load(StringUtils.getImgUrl(anchorModel.getChooseRooms().get(3).getCoverImg())).asBitmap().into(ivAnchorItem4);
            txtAnchorNameItem4.setVisibility(View.VISIBLE);
            txtAnchorNameItem4.setText(anchorModel.getChooseRooms().get(3).getAnchorName());
            txtAnchorDetailItem4.setText(anchorModel.getChooseRooms().get(3).getTitle());
            txtAnchorNumItem4.setVisibility(View.VISIBLE);
            txtAnchorNumItem4.setText(anchorModel.getChooseRooms().get(3).getWatchCount() + "");
        }
    }

    /**
     * 开始计时
     */
    private void startTimeCount() {
        // Cancelling any running timer first means a repeat call never leaves two countdowns
        // writing to the same text view.
        if (anchorGuessTimer != null) {
            anchorGuessTimer.cancel();
            anchorGuessTimer = null;
        }
        // Counts down getNextStateInterval milliseconds with a tick every 1000 ms. anchorModel
        // must already be set.
        anchorGuessTimer = new AnchorGuessTimer(anchorModel.getNextStateInterval(), 1000);
        anchorGuessTimer.start();
    }

    /**
     * 获取钱包信息
     */
    private void getWalletInfo() {
        String url = Constants.BASEURL + "/po/member/wallet/membergold";
        // The response is stored and, if the popup exists, its gold is set, using 0 when the
        // response is null. No error listener is passed.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, null, WalletHomeModel.class, AnchorGuessActivity.this,
                new Response.Listener<WalletHomeModel>() {
                    @Override
                    public void onResponse(WalletHomeModel response) {
                        walletHomeModel = response;
                        if(anchorSelectPop != null) {
                            anchorSelectPop.setGold(walletHomeModel == null ? 0 : walletHomeModel.totalgold);
                        }
                    }
                }, null);
    }

    /**
     * 主播活动信息
     */
    private void getAnchorData() {
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/guess/latestanchoractivity", new Hashtable<String, String>(),
                AnchorModel.class, AnchorGuessActivity.this, new Response.Listener<AnchorModel>() {
                    @Override
                    public void onResponse(AnchorModel response) {
                        // A null response leaves every view and field unchanged, and the countdown
                        // does not start.
                        if (response != null) {
                            anchorModel = response;
                            // The init and broadcast states hide the candidate area; every other
                            // state fills it from the response.
                            if ("init".equals(response.getState()) || "broadcast".equals(response.getState())) {
                                layoutHxzb.setVisibility(View.GONE);
                            } else {
                                initHXZBLayout(response);
                            }
                            if ("broadcast".equals(response.getState())) {
                                // In the broadcast state the page shows the final layout directly,
                                // with the chosen room's names, title and cover in the big card
                                // and no animation.
                                hasAnchorLayout();
                                ivAnchorBig.setVisibility(View.VISIBLE);
                                txtAnchorNameTop.setText(anchorModel.getChoosedRoom().getAnchorName());
                                txtAnchorNameBottom.setText(anchorModel.getChoosedRoom().getAnchorName());
                                txtAnchorDetail.setText(anchorModel.getChoosedRoom().getTitle());
                                Glide.with(AnchorGuessActivity.this).load(StringUtils.getImgUrl(anchorModel.getChoosedRoom().getCoverImg())).into(ivAnchorBig);
                            }
                            txtJoinNum.setText("共" + response.getJoinedCount() + "人参与");
                            txtTotalNum.setText("总奖金池" + response.getGoldCount());
                            // The same live avatar is loaded into both the large and small logo,
                            // so whichever one the animations reveal already shows it.
                            Glide.with(AnchorGuessActivity.this).load(StringUtils.getImgUrl(response.getLiveAvatar())).asBitmap().into(ivAnchorLogo);
                            Glide.with(AnchorGuessActivity.this).load(StringUtils.getImgUrl(response.getLiveAvatar())).asBitmap().into(ivAnchorSmallLogo);
                            list.addAll(response.getHotRooms());
                            adapter.notifyDataSetChanged();
                            // The countdown starts only after anchorModel is assigned, because
                            // startTimeCount reads its interval.
                            startTimeCount();
                        }
                    }
                }, null);
    }

    /**
     * 输入夺宝主播
     */
    private void input(int selectPosition, boolean isPointA, int gold) {
        final HashMap<String, String> hashMap = new HashMap<>();
        // The stake is built from the item at selectPosition: its guess id, the gold amount, the
        // side as text, and the odds of the side chosen. For example, isPointA false sends
        // onPointA "false" with point B's odds.
        hashMap.put("guessId", anchorSelectModel.getItems().get(selectPosition).getGuessId());
        hashMap.put("gold", gold + "");
        hashMap.put("onPointA", isPointA + "");
        hashMap.put("odds",isPointA ? anchorSelectModel.getItems().get(selectPosition).getPointA().getOdds() + "" :
                anchorSelectModel.getItems().get(selectPosition).getPointB().getOdds() + "");
        NetworkManager.getInstance(AnchorGuessActivity.this).getPostResultClass(Constants.BASEURL + "/po/member/guess/stakeanchorguess",
                hashMap, AnchorSelectModel.class, AnchorGuessActivity.this,
                new Response.Listener<AnchorSelectModel>() {
                    @Override
                    public void onResponse(AnchorSelectModel response) {
                        // After a successful stake the gold is refetched and the popup closed. The
                        // stake response body itself is not used.
                        getWalletInfo();
                        anchorSelectPop.dismiss();
                    }
                }, null);
    }

    /**
     * 获取竞猜列表
     */
    private void getAnchorGuessList() {
        final HashMap<String, String> hashMap = new HashMap<>();
        // anchorModel must be non-null here; onClick checks this before calling.
        hashMap.put("activityId",anchorModel.getActivityId());
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/guess/anchorguesslist",
                hashMap, AnchorSelectModel.class, AnchorGuessActivity.this,
                new Response.Listener<AnchorSelectModel>() {
                    @Override
                    public void onResponse(AnchorSelectModel response) {
                        // The reply replaces anchorSelectModel and pushes both the items and the
                        // current gold (0 with no wallet data) into the popup.
                        anchorSelectModel = response;
                        anchorSelectPop.setData(anchorSelectModel);
                        anchorSelectPop.setGold(walletHomeModel == null ? 0 : walletHomeModel.totalgold);
                    }
                }, null);
    }

    /**
     * 退出主播活动
     */
    private void quit() {
        // The reply is ignored; only sending the request matters.
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/guess/quitlatestanchoractivity",
                new Hashtable<String, String>(), AnchorModel.class, AnchorGuessActivity.this, false,
                new Response.Listener<AnchorModel>() {
                    @Override
                    public void onResponse(AnchorModel response) {
                    }
                }, null);
    }

    private void closeWindow(){
        // Posts a message with what set to "close" on the default EventBus, to be handled by any
        // subscriber listening for it.
        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
        broadcastMessage.what = "close";
        EventBus.getDefault().post(broadcastMessage);
    }

    /**
     * 退出猜主播列表
     */
    private void quitGuessList() {
        NetworkManager.getInstance(this).getPostResultClass(Constants.BASEURL + "/po/member/guess/quitanchorguesslist",
                new Hashtable<String, String>(), AnchorModel.class, AnchorGuessActivity.this, false,
                new Response.Listener<AnchorModel>() {
                    @Override
                    public void onResponse(AnchorModel response) {
                        // A null reply leaves the participant and pool texts as they were.
                        if (response == null) {
                            return;
                        }
                        txtJoinNum.setText("共" + response.getJoinedCount() + "人参与");
                        txtTotalNum.setText("总奖金池" + response.getGoldCount());
                    }
                }, null);
    }


    /**
     * 点开主播
     */
    private void openAnchor(final int num) {
        // distance adds the heights of the countdown area and the candidate area. For slots 0 and
        // 1 it subtracts one item frame, so it is smaller for the first row. For example, heights
        // of 100, 600 and 250 give 450 for slots 0 and 1 and 700 for slots 2 and 3.
        int distance = 0;
        switch (num) {
            case 0:
            case 1:
                distance = layoutTimeCount.getHeight() + layoutHxzb.getHeight() - layoutItem1.getHeight();
                break;
            case 2:
            case 3:
                distance = layoutTimeCount.getHeight() + layoutHxzb.getHeight();
                break;
        }
        // At a scroll offset up to distance, the full sequence runs: logo shrink, card growth,
        // then the cover flight. Further down, the layout jumps to its final state, and 100 ms
        // later only the cover copy is animated, by the centre route.
        if (scrollviewAnchor.getScrollY() <= distance) {
            logoAnimation();
            // chosenSlot must be set before anchorAnimation's 500 ms run ends, because its end
            // listener reads it.
            chosenSlot = num;
            anchorAnimation();

        } else {
            hasAnchorLayout();
            cardview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addAnimationImageView(num, false);
                }
            }, 100);
        }
        // The countdown text is hidden at once on both paths.
        txtAnchorTimer.setVisibility(View.GONE);
    }

    /**
     * logo变小的动画
     */
    private void logoAnimation() {
        // Shrinks the large logo to 20 percent about its top-left corner while moving it by the
        // window offset to the small logo, over 500 ms. When it ends, the large logo is hidden and
        // the small one shown with a fixed drawable.
        int[] location = new int[2];
        int[] locationSmall = new int[2];
        ivAnchorLogo.getLocationInWindow(location);
        ivAnchorSmallLogo.getLocationInWindow(locationSmall);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.2f, 1, 0.2f, 0, 0);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, locationSmall[0] - location[0], 0, locationSmall[1] - location[1]);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(500);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutTop.setVisibility(View.VISIBLE);
                ivAnchorLogo.setVisibility(View.GONE);
                ivAnchorSmallLogo.setVisibility(View.VISIBLE);
                ivAnchorSmallLogo.setImageResource(R.drawable.b);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivAnchorLogo.startAnimation(animationSet);
    }

    /**
     * 渐变框框动画
     */
    private void anchorAnimation() {
        // Grows the card from 0 to 250dp in 500 ms by rewriting its height on each frame. The card
        // is made visible right after start, so it appears from zero height. On end the cover copy
        // flies in by the direct route and the white view is shown.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DisplayUtils.dip2px(this, 250));
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardview.getLayoutParams();
                layoutParams.height = value;
                cardview.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                addAnimationImageView(chosenSlot, true);
                viewWhite.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
        cardview.setVisibility(View.VISIBLE);
    }

    /**
     * ImageView动画直到大主播移动到框框里
     */
    private void addAnimationImageView(final int num, final boolean isNormal) {
        // The copy is sized like slot num's image. Its top margin adds that image's top to its
        // frame's and the candidate area's tops, and its left margin is the image's left alone.
        // For example, tops of 10, 300 and 200 place it 510 px down.
        int topDistance = 0, leftDistance = 0, width = 0, height = 0;
        switch (num) {
            case 0:
                topDistance = ivAnchorItem1.getTop() + layoutItem1.getTop() + layoutHxzb.getTop();
                leftDistance = ivAnchorItem1.getLeft();
                width = ivAnchorItem1.getWidth();
                height = ivAnchorItem1.getHeight();
                break;
            case 1:
                topDistance = ivAnchorItem2.getTop() + layoutItem1.getTop() + layoutHxzb.getTop();
                leftDistance = ivAnchorItem2.getLeft();
                width = ivAnchorItem2.getWidth();
                height = ivAnchorItem2.getHeight();
                break;
            case 2:
                topDistance = ivAnchorItem3.getTop() + layoutItem2.getTop() + layoutHxzb.getTop();
                leftDistance = ivAnchorItem3.getLeft();

                width = ivAnchorItem3.getWidth();
                height = ivAnchorItem3.getHeight();
                break;
            case 3:
                topDistance = ivAnchorItem4.getTop() + layoutItem2.getTop() + layoutHxzb.getTop();
                leftDistance = ivAnchorItem4.getLeft();
                width = ivAnchorItem4.getWidth();
                height = ivAnchorItem4.getHeight();
                break;
        }
        animationIv = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.setMargins(leftDistance, topDistance, 0, 0);
        animationIv.setLayoutParams(layoutParams);
        animationIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        animationIv.setAdjustViewBounds(true);
        Glide.with(this).load(StringUtils.getImgUrl(anchorModel.getChoosedRoom().getCoverImg())).into(animationIv);
        rlAnchor.addView(animationIv);
        // On the jump path the candidate area is hidden at once. The direct path collapses it
        // instead with removeHXZB at 500 ms.
        if (!isNormal) {
            layoutHxzb.setVisibility(View.GONE);
        }
        // After 200 ms the copy starts moving: straight into the big card on the direct path, or
        // through the screen centre at double size on the jump path.
        animationIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNormal) {
                    bigImgMove();
                } else {
                    bigCenterImgAnimation();
                }
            }
        }, 200);
        animationIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNormal) {
                    removeHXZB();
                }
            }
        }, 500);
    }

    /**
     * 放大的小主播图标回到框框里
     */
    private void bigImgMove() {
        // Scales the copy by the big image's size divided by its own and moves it by the window
        // offset between them, over 500 ms. For example, a 300x200 copy and a 900x600 big image
        // scale by 3 on both axes. When it ends, the big image shows the chosen cover and the copy
        // is removed.
        if (animationIv != null) {
            int[] locationBig = new int[2];
            int[] locationSmall = new int[2];
            ivAnchorBig.getLocationInWindow(locationBig);
            animationIv.getLocationInWindow(locationSmall);

            ScaleAnimation scaleAnimation = new ScaleAnimation(1, ivAnchorBig.getWidth() * 1f / animationIv.getWidth(), 1,
                    ivAnchorBig.getHeight() * 1f / animationIv.getHeight(), 0, 0);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, locationBig[0] - locationSmall[0], 0, locationBig[1] - locationSmall[1]);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translateAnimation);
            animationSet.setDuration(500);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ivAnchorBig.setVisibility(View.VISIBLE);
                    Glide.with(AnchorGuessActivity.this).load(StringUtils.getImgUrl(anchorModel.getChoosedRoom().getCoverImg())).into(ivAnchorBig);
                    rlAnchor.removeView(animationIv);
                    animationIv = null;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            animationIv.startAnimation(animationSet);
        }
    }

    /**
     * 放大小头像的动画
     */
    private void bigCenterImgAnimation() {
        if (animationIv != null) {
            final int[] locationIv = new int[2];
            final int[] locationBigX = new int[2];
            final int[] locationCenter = new int[2];
            final int[] locationRl = new int[2];
            final int windowWidth = getWindowManager().getDefaultDisplay().getWidth();

            animationIv.getLocationInWindow(locationIv);
            ivCenter.getLocationInWindow(locationCenter);
            ivAnchorBig.getLocationInWindow(locationBigX);
            rlAnchor.getLocationInWindow(locationRl);

            // Phase one, 500 ms: the scale goes from 1 to 2 about the top-left corner while x runs
            // from the copy's window x to the x that centres a doubled copy. For example, a 1080
            // px window and a 300 px copy end at 240.
            final ValueAnimator valueAnimatorScale = ValueAnimator.ofFloat(1.0f, 2f);
            valueAnimatorScale.setDuration(500);
            valueAnimatorScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    animationIv.setPivotX(0);
                    animationIv.setPivotY(0);
                    animationIv.setScaleX(value);
                    animationIv.setScaleY(value);
                }
            });
            final ValueAnimator valueAnimatorTranslate = ValueAnimator.ofInt(locationIv[0], (windowWidth - animationIv.getWidth() * 2) / 2);
            valueAnimatorTranslate.setDuration(500);
            valueAnimatorTranslate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int x = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animationIv.getLayoutParams();
                    // The top margin moves linearly with x from the copy's start y toward
                    // ivCenter's y, both taken relative to rlAnchor. At the end x the ratio
                    // reaches 1 and the top equals ivCenter's y minus rlAnchor's.
                    layoutParams.setMargins(x, locationIv[1] - locationRl[1] + (x - locationIv[0]) * (locationCenter[1] - locationIv[1])
                            / ((windowWidth - animationIv.getWidth() * 2) / 2 - locationIv[0]), 0, 0);
                    animationIv.setLayoutParams(layoutParams);
                }
            });

            //缩小X
            final ValueAnimator valueAnimatorScaleBackX = ValueAnimator.ofFloat(2.0f, ivAnchorBig.getWidth() * 1f / animationIv.getWidth());
            // Phase two shrinks the width from double size to the big image's width over the
            // copy's width. Height is handled separately so each axis reaches its own ratio.
            valueAnimatorScaleBackX.setDuration(500);
            valueAnimatorScaleBackX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    animationIv.setPivotX(0);
                    animationIv.setScaleX(value);
                }
            });
            //位移
            final ValueAnimator valueAnimatorTranslateBack = ValueAnimator.ofInt((windowWidth - animationIv.getWidth() * 2) / 2, locationBigX[0]);
            valueAnimatorTranslateBack.setDuration(500);
            valueAnimatorTranslateBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int x = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animationIv.getLayoutParams();
                    // Mirror of phase one: the top falls linearly from ivCenter's y toward
                    // ivAnchorBig's y as x moves from the centred x to ivAnchorBig's x. At x equal
                    // to ivAnchorBig's x the top is ivAnchorBig's y minus rlAnchor's.
                    layoutParams.setMargins(x, locationCenter[1] - locationRl[1] -
                            (x - (windowWidth - animationIv.getWidth() * 2) / 2) * (locationCenter[1] - locationBigX[1]) /
                                    (locationBigX[0] - (windowWidth - animationIv.getWidth() * 2) / 2), 0, 0);
                    animationIv.setLayoutParams(layoutParams);
                }
            });
            //缩小Y
            final ValueAnimator valueAnimatorScaleBackY = ValueAnimator.ofFloat(2.0f, ivAnchorBig.getHeight() * 1f / animationIv.getHeight());
            valueAnimatorScaleBackY.setDuration(500);
            valueAnimatorScaleBackY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    animationIv.setPivotY(0);
                    animationIv.setScaleY(value);
                }
            });

            // Phase one starts here. Phase two is started from phase one's end listener after a
            // further 1000 ms pause; that listener is attached after start() and still fires,
            // because Animator reads its listeners when the run ends.
            final AnimatorSet animationSet = new AnimatorSet();
            animationSet.play(valueAnimatorScale).with(valueAnimatorTranslate);
            animationSet.start();

            final AnimatorSet animatorSetBack = new AnimatorSet();
            animatorSetBack.play(valueAnimatorScaleBackX).with(valueAnimatorTranslateBack).with(valueAnimatorScaleBackY);

            animationSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animationIv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animatorSetBack.start();
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }
    }

    /**
     * 上移候选主播的框框动画
     */
    private void removeHXZB() {
        // Collapses the candidate area's height to 0 over 500 ms, then sets it GONE. The height
        // stays 0 in its layout params afterwards.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutHxzb.getHeight(), 0);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutHxzb.getLayoutParams();
                layoutParams.height = value;
                layoutHxzb.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layoutHxzb.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * An inner class, so each tick writes to the activity's txtAnchorTimer. It shows the remaining
     * time formatted by DateTimeUtils.getLeftString, and a fixed message when the countdown
     * reaches zero.
     */
    class AnchorGuessTimer extends CountDownTimer {

        AnchorGuessTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            txtAnchorTimer.setText("距离最终候选主播出现还有 " + DateTimeUtils.getLeftString(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            txtAnchorTimer.setText("候选主播揭晓中。。。");
        }
    }
}
