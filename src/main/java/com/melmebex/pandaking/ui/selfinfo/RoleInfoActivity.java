/*
 * Shows one bound game role's profile and its paged match history, and lets the user activate or
 * unbind that role. setupView reads the lolGameUserId parameter, wires the list, load-more and
 * scroll listeners, and requests record page 1. onAttachedToWindow then fetches the role details;
 * that response fills the stats views, decides which action buttons show, and is kept in
 * roleInfoModel for the later activation request. Activation runs as a chain of requests and
 * dialogs (getActivateNum, certificateGameuser, activityAvatr), while unbinding is a confirm
 * dialog followed by one request. Outcomes go to other screens as EventBus BroadcastMessage posts,
 * and an incoming bindsucceed message triggers a fresh role fetch.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.adapter.RecordHistoryAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BindActiveModel;
import com.melmebex.pandaking.model.BindCheckModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.LOLRecordModel;
import com.melmebex.pandaking.model.RoleInfoModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.selfinfo.invitefriend.InvitedFriendActivity;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.BindDiaLog;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.ExpandListView;
import com.melmebex.pandaking.widget.ObservableScrollView;
import com.melmebex.pandaking.widget.PopBindActiveNum;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnLoadMoreListener so that the SwipeToLoadLayout load-more gesture calls onLoadMore,
 * which fetches the next record page.
 */
public class RoleInfoActivity extends PandaActivity implements OnLoadMoreListener {
    @Bind(R.id.certificate_txt)
    TextView certificateTxt;
    @Bind(R.id.dismiss_txt)
    TextView dismissTxt;
    //激活中
    @Bind(R.id.txt_activing)
    TextView txtActiving;
    @Bind(R.id.bottom_panel)
    LinearLayout bottomPanel;
    @Bind(R.id.avatar_image)
    CycleImageView avatarImage;
    @Bind(R.id.nickname_txt)
    TextView nicknameTxt;
    @Bind(R.id.win_rate_txt)
    TextView winRateTxt;
    @Bind(R.id.game_count_txt)
    TextView gameCountTxt;
    @Bind(R.id.fighting_capacity_txt)
    TextView fightingCapacityTxt;
    @Bind(R.id.kda_txt)
    TextView kdaTxt;
    @Bind(R.id.rank_image)
    ImageView rankImage;
    @Bind(R.id.rank_txt)
    TextView rankTxt;
    @Bind(R.id.three_kill_txt)
    TextView threeKillTxt;
    @Bind(R.id.four_kill_txt)
    TextView fourKillTxt;
    @Bind(R.id.five_kill_txt)
    TextView fiveKillTxt;
    @Bind(R.id.mvp_txt)
    TextView mvpTxt;
    @Bind(R.id.kill_death_txt)
    TextView killDeathTxt;
    @Bind(R.id.death_txt)
    TextView deathTxt;
    @Bind(R.id.assist_txt)
    TextView assistTxt;
    @Bind(R.id.gold_count_txt)
    TextView goldCountTxt;
    @Bind(R.id.record_list_view)
    ExpandListView recordListView;
    @Bind(R.id.swipe_target)
    ObservableScrollView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.back_image)
    ImageView backImage;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.share_image)
    ImageView shareImage;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;


    /**
     * Id of the role shown. It is set once in setupView from the intent parameter and sent with
     * the role, activation and unbind requests.
     */
    private String lolGameUserId = "";
    private RecordHistoryAdapter adapter = null;
    /**
     * Holds the last successful record page. onLoadMore reads its page number to ask for the next
     * one, and a failed request leaves it unchanged, so the next load-more asks for the same page
     * again.
     */
    private LOLRecordModel lolRecordModel = new LOLRecordModel();
    /**
     * Backing list shared with adapter. Pages are added to it in place, so the adapter sees new
     * items after notifyDataSetChanged without being recreated, and item clicks index into it by
     * position.
     */
    private List<LOLRecordModel.ItemsBean> list = new ArrayList<>();
    /**
     * Null until the first getRoleInfo response arrives; while it is still null, activityAvatr
     * sends nothing.
     */
    private RoleInfoModel roleInfoModel;//为进行绑定召唤师所用的模型

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_role_info);
    }

    /**
     * Single handler for the four clickable views, told apart by id; the view binder attaches it
     * through debouncing listeners.
     */
    @OnClick({R.id.back_image, R.id.share_image, R.id.certificate_txt, R.id.dismiss_txt})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.share_image://分享好友
                Intent intent = new Intent(RoleInfoActivity.this, InvitedFriendActivity.class);
                startActivity(intent);
                break;
            //激活召唤师
            case R.id.certificate_txt:
                // Activation starts by asking how many rewarded activations remain. The answer
                // decides whether the certificateGameuser dialog opens directly or a limit dialog
                // comes first.
                getActivateNum(lolGameUserId);//查询激活送金币次数

                break;
            //取消绑定召唤师
            case R.id.dismiss_txt:
                // The unbind request is sent only from the confirm button; the cancel button just
                // closes the dialog. dialogPop is final so that both anonymous listeners can close
                // it.
                final DialogPop dialogPop = new DialogPop(RoleInfoActivity.this);
                dialogPop.show("解绑提示", "您确定解绑当前召唤师么？", "取消",
                        "确定",
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                dialogPop.dismiss(true);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                dialogPop.dismiss(true);
                                unBindGameuser(lolGameUserId);
                            }
                        });

                break;
            default:
                break;
        }
    }


    @Override
    public void setupView() {
        super.setupView();
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is given list, the same object that getRecordList later clears and appends
        // to before calling notifyDataSetChanged.
        adapter = new RecordHistoryAdapter(this, list);
        recordListView.setAdapter(adapter);
        lolGameUserId = getStringParam("lolGameUserId");

        // Record pages are numbered from 1, and getRecordList treats page 1 as a refresh that
        // replaces the list.
        getRecordList(1);//查询历史记录
        // Only the first layout change of the list scrolls swipeTarget back to the top, because
        // change is set to true right after. Later changes, such as appended pages, keep the
        // user's scroll position.
        recordListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!change)
                    swipeTarget.smoothScrollTo(0, 0);
                change = true;
            }
        });

        //列表点击事件
        recordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(RoleInfoActivity.this, BeatDetailActivity.class);
                // position is used directly as an index into list, so list view rows must line up
                // one to one with list entries.
                intent.putExtra("gameRecordId", list.get(position).getGameRecordId());
                startActivity(intent);
            }
        });

        //scrollview滑动监听
        swipeTarget.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Maps the scroll offset to title bar opacity: alpha is y divided by 44dp in
                // pixels, clamped to 1. Example: if dip2px returns 132 and y is 66, alpha is 0.5,
                // and 255 times 0.5 truncates to 127, hex 7f, so the bar becomes #7f000000,
                // half-opaque black. Any y of 132 or more gives ff, fully opaque.
                float alpha = (float) (y * 1.00 / DisplayUtils.dip2px(RoleInfoActivity.this, 44));
                if (alpha > 1f)
                    alpha = 1f;
                String alphaStr = Integer.toHexString((int) (255 * alpha));
                // Pads single-digit hex so the color string keeps two alpha digits. For y of 5
                // with the same 132 px, 255 times 5/132 truncates to 9, which becomes 09.
                if (alphaStr.length() < 2)
                    alphaStr = "0" + alphaStr;
                // A negative y would give a negative int whose hex form has eight digits, which
                // makes a string parseColor rejects with an exception. The empty catch then leaves
                // the previous background in place.
                try {
                    layoutTitle.setBackgroundColor(Color.parseColor("#" + alphaStr + "000000"));
                } catch (Exception e) {
                }

            }
        });


    }

    /**
     * Fetches the role details with the lolGameUserId that setupView stored. Each attach to a
     * window repeats the request.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //获取召唤师信息
        getRoleInfo(lolGameUserId);
    }

    /**
     * 获取召唤师信息
     */
    private void getRoleInfo(String lolGameUserId) {
        String url = Constants.BASEURL + "/po/member/lol/gameuser";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lolGameUserId", lolGameUserId);
        // The success listener fills the header and the stats. No error listener is passed, so
        // this method does nothing of its own when the request fails.
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, RoleInfoModel.class, this, false, new Response.Listener<RoleInfoModel>() {
            @Override
            public void onResponse(RoleInfoModel response) {
                // Kept for activityAvatr, which reads the server id and role name from it.
                roleInfoModel = response;
                titleTxt.setText(response.getMemberLOLGameUser().getLolGameUser().getRoleName());
                Glide.with(RoleInfoActivity.this).load(
                        StringUtils.getImgUrl(response.getMemberLOLGameUser().getAvatar())).asBitmap()
                        .placeholder(R.drawable.bg_gilde_index).error(R.drawable.bg_gilde_index)
                        .into(avatarImage);
                nicknameTxt.setText(response.getMemberLOLGameUser().getLolGameUser().getServerName());
                // Stats may be absent. The stat views then keep their layout text, while the role
                // fields below are still filled.
                if (null != response.getStats()) {
                    // Win rate arrives as a fraction and is scaled to a percentage before
                    // formatting; for example, 0.52 becomes about 52, then gets the % suffix.
                    winRateTxt.setText(StringUtils.getFloatString(response.getStats().getWinRate() * 100f) + "%");
                    gameCountTxt.setText(response.getStats().getGameCount() + "");
                    kdaTxt.setText(StringUtils.getFloatString(response.getStats().getKda()));
                    threeKillTxt.setText("三杀·" + response.getStats().getThreeKill());
                    fourKillTxt.setText("四杀·" + response.getStats().getFourKill());
                    fiveKillTxt.setText("五杀·" + response.getStats().getFiveKill());
                    mvpTxt.setText("MVP·" + response.getStats().getMvpCount());
                    killDeathTxt.setText("击杀·" + response.getStats().getKill());
                    deathTxt.setText("死亡·" + response.getStats().getDeath());
                    assistTxt.setText("助攻·" + response.getStats().getAssists());
                }
                fightingCapacityTxt.setText(response.getMemberLOLGameUser().getLolGameUser().getFightingCapacity() + "");
                // setGrade also sets rankImage as a side effect and returns the label shown in
                // rankTxt.
                rankTxt.setText(setGrade(response.getMemberLOLGameUser().getLolGameUser().getGrade()));
                goldCountTxt.setText("累计获得金币" + StringUtils.getLNFormat(response.getGoldCount()));

                // The state picks the action buttons. activated shows only unbind, and activating
                // shows only the in-progress label. Any other value shows both activate and
                // unbind; a null state also lands there, because equals is called on the literal.
                if ("activated".equals(response.getMemberLOLGameUser().getState())) {//已激活
                    certificateTxt.setVisibility(View.GONE);
                    dismissTxt.setVisibility(View.VISIBLE);
                    txtActiving.setVisibility(View.GONE);
                } else if ("activating".equals(response.getMemberLOLGameUser().getState())) {//激活中
                    certificateTxt.setVisibility(View.GONE);
                    dismissTxt.setVisibility(View.GONE);
                    txtActiving.setVisibility(View.VISIBLE);

                } else {
                    certificateTxt.setVisibility(View.VISIBLE);
                    dismissTxt.setVisibility(View.VISIBLE);
                    txtActiving.setVisibility(View.GONE);
                }

            }
        }, null);

    }

    /**
     * False until the record list's first layout change, then true for the rest of the activity's
     * life, so the scroll-to-top runs once.
     */
    boolean change;

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one that loaded; the response handler appends it and
        // stops the load-more indicator.
        getRecordList(lolRecordModel.getPageNum() + 1);
    }

    /**
     * pageNum 1 replaces list and ends the refresh indicator; any other page is appended and ends
     * the load-more indicator. Both listeners make this split, so the indicator is stopped whether
     * the request succeeds or fails.
     */
    private void getRecordList(int pageNum) {
        String url = Constants.BASEURL + "/po/member/lol/gameuserrecord";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum + "");
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, LOLRecordModel.class, this, false, new Response.Listener<LOLRecordModel>() {
            @Override
            public void onResponse(LOLRecordModel response) {
                lolRecordModel = response;
                if (pageNum == 1) {
                    list.clear();
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // Items are appended after the clear above, so page 1 starts the list fresh and
                // later pages grow it.
                list.addAll(response.getItems());
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, page 1 still empties list, while a later page keeps what was already
                // loaded.
                if (pageNum == 1) {
                    list.clear();
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    /**
     * 设置召唤师级别，以及对应图标
     */
    private String setGrade(int grade) {
        // Codes 0 through 6 and 255 each choose a rank drawable and a label; for example, 3 sets
        // rank_gold. Any other code leaves rankImage unchanged and returns the empty string.
        String rank = "";
        switch (grade) {
            case 255:
                rankImage.setImageResource(R.drawable.rank_index);
                rank = "无段位";
                break;
            case 0:
                rankImage.setImageResource(R.drawable.rank_king);
                rank = "最强王者";
                break;
            case 1:
                rankImage.setImageResource(R.drawable.rank_diamond);
                rank = "璀璨钻石";
                break;
            case 2:
                rankImage.setImageResource(R.drawable.rank_platinum);
                rank = "华贵铂金";
                break;
            case 3:
                rankImage.setImageResource(R.drawable.rank_gold);
                rank = "荣耀黄金";
                break;
            case 4:
                rankImage.setImageResource(R.drawable.rank_silver);
                rank = "不屈白银";
                break;
            case 5:
                rankImage.setImageResource(R.drawable.rank_brass);
                rank = "英勇黄铜";
                break;
            case 6:
                rankImage.setImageResource(R.drawable.rank_master);
                rank = "超凡大师";
                break;

        }
        return rank;
    }

    /**
     * 解除绑定
     */
    private void unBindGameuser(String lolGameUserId) {
        String url = Constants.BASEURL + "/po/member/lol/unbindgameuser";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lolGameUserId", lolGameUserId);
        // On success the role is no longer bound, so the screen shows a toast, posts
        // unBindGameUser for listeners elsewhere and closes. No error listener is given.
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, BaseModel.class, this, new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                ToastUtils.showToast("解除绑定成功");
                //发送广播，通知召唤师解除绑定
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "unBindGameUser";
                EventBus.getDefault().post(broadcastMessage);
                finish();

            }
        }, null);


    }

    /**
     * 激活召唤师
     *
     * @param lolGameUserId
     */
    private void certificateGameuser(final String lolGameUserId) {
        // Second step of activation, reached from getActivateNum. The response supplies two avatar
        // URLs that BindDiaLog shows together.
        String url = Constants.BASEURL + "/po/member/lol/activategameuser";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lolGameUserId", lolGameUserId);
        NetworkManager.getInstance(this).getPostResultClass(url, hashMap, BindCheckModel.class, this, new Response.Listener<BindCheckModel>() {
            @Override
            public void onResponse(BindCheckModel response) {
                final BindDiaLog bindDiaLog = new BindDiaLog(RoleInfoActivity.this);
                // The first button submits the activation through activityAvatr. The second binds
                // without activating via inactiviateSummon, which also closes the screen.
                // lolGameUserId is final so that these listeners can use it.
                bindDiaLog.show(StringUtils.getImgUrl(response.getAvatar()), StringUtils.getImgUrl(response.getActivateAvatar()),
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                activityAvatr(lolGameUserId);
                                bindDiaLog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                inactiviateSummon();
                                bindDiaLog.dismiss();
                            }
                        });
            }

        }, null);

    }


    /**
     * 查询可奖励次数
     */
    private void getActivateNum(final String lolGameUserId) {
        // First step of activation. When canGetAward is true, the flow goes straight to
        // certificateGameuser. Otherwise a dialog shows the activated and limit counts, and the
        // user either binds without activating or continues to certificateGameuser anyway.
        String url = Constants.BASEURL + "/po/member/lol/findactivatedtimes";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lolGameUserId", lolGameUserId);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BindActiveModel.class,
                this, new Response.Listener<BindActiveModel>() {
                    @Override
                    public void onResponse(BindActiveModel response) {
                        // Created on every response but shown only in the else branch.
                        final PopBindActiveNum popBindActiveNum = new PopBindActiveNum(RoleInfoActivity.this);
                        if (response.getCanGetAward()) {//激活奖励还存在
                            certificateGameuser(lolGameUserId);
                        } else {//激活奖励已领完
                            popBindActiveNum.show(response.getActivatedTimes(), response.getLimitTimes(),
                                    new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            popBindActiveNum.dismiss();
                                            inactiviateSummon();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            popBindActiveNum.dismiss();
                                            certificateGameuser(lolGameUserId);
                                        }
                                    });
                        }
                    }
                }, null);
    }

    /**
     * 激活召唤师头像
     *
     * @param lolGameUserId
     */
    private void activityAvatr(String lolGameUserId) {
        // Needs roleInfoModel for the server id and role name, so a tap before the role details
        // arrive sends nothing.
        if (null != roleInfoModel) {
            String url = Constants.BASEURL + "/po/member/lol/dealactivategameuser";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("lolGameUserId", lolGameUserId);
            hashMap.put("gameServerId", roleInfoModel.getMemberLOLGameUser().getLolGameUser().getGameServerId());
            hashMap.put("gameUserName", roleInfoModel.getMemberLOLGameUser().getLolGameUser().getRoleName());
            NetworkManager.getInstance(this).getPostResultClass(url, hashMap, BindCheckModel.class, this, new Response.Listener<BindCheckModel>() {
                @Override
                public void onResponse(BindCheckModel response) {
                    final DialogPop dialogPop = new DialogPop(RoleInfoActivity.this);
                    dialogPop.show("认证提示", "认证申请已提交,系统核对完成后将会通知您", "我知道了", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            dialogPop.dismiss(true);
                            // The dialog button, not the response itself, tells other screens that
                            // the role is now bound.
                            refreshSummonBind();
                        }
                    });
                    // Switches the buttons to the layout getRoleInfo uses for the activating
                    // state, without refetching, so the screen matches the submitted request at
                    // once.
                    certificateTxt.setVisibility(View.GONE);
                    dismissTxt.setVisibility(View.GONE);
                    txtActiving.setVisibility(View.VISIBLE);
                }
            }, null);
        }

    }

    /*
    不激活召唤师并进行绑定
     */
    private void inactiviateSummon() {
        // Broadcasts bind_success and then closes this screen; both activation dialogs use it as
        // their bind-without-activating path.
        refreshSummonBind();
        finish();
    }

    /**
     * 通知召唤师绑定成功
     * 但是并不代表激活被审核通过，未被有效激活
     */

    private void refreshSummonBind() {
        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
        broadcastMessage.what = "bind_success";
        EventBus.getDefault().post(broadcastMessage);
    }

    @Override
    public void onEvent(BroadcastMessage broadcastMessage) {
        super.onEvent(broadcastMessage);
        if (!TextUtils.isEmpty(broadcastMessage.value)) {
            switch (broadcastMessage.what) {
                case "bindsucceed"://绑定成功后的手动刷新
                    //获取召唤师信息
                    getRoleInfo(lolGameUserId);

                    break;
            }
        }
    }
}
