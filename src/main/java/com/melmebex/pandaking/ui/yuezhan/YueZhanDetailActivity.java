/*
 * Shows one match room: its name, players, password, in-game room details, ready countdown and
 * result, with a group chat below them. Room data arrives in one of three ways: as a model passed
 * in the intent, as the reply to a detail request for combatId, or as JSON in a yuezhan broadcast.
 * Each path stores it in yueZhanRoomDetailModel and calls setRoomDetail, which redraws everything
 * from that one object. The status button and the top action post ready, settle or cancel requests
 * for combatId. Only a successful detail request embeds the chat fragment, which calls back here
 * for avatar clicks, extend-menu items and packet message rows.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.imcustomui.chatrow.EaseChatRowRPMessage;
import com.melmebex.pandaking.imcustomui.chatrow.EaseChatRowRedPackets;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.YueZhanRoomDetailModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.redpackets.GiveRedPacketsActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.HashMap;

public class YueZhanDetailActivity extends PandaActivity implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Identifies the room in every request. It comes from the intent and is overwritten in
     * setupView when a model was passed.
     */
    String combatId;
    @Bind(R.id.txt_room_name)
    TextView txtRoomName;
    @Bind(R.id.txt_room_password)
    TextView txtRoomPassword;
    @Bind(R.id.layout_room_password)
    LinearLayout layoutRoomPassword;
    @Bind(R.id.iv_avatar_left)
    CycleImageView ivAvatarLeft;
    @Bind(R.id.txt_name_left)
    TextView txtNameLeft;
    @Bind(R.id.iv_avatar_right)
    CycleImageView ivAvatarRight;
    @Bind(R.id.txt_name_right)
    TextView txtNameRight;
    @Bind(R.id.txt_lol_room_name)
    TextView txtLolRoomName;
    @Bind(R.id.txt_lol_room_password)
    TextView txtLolRoomPassword;
    @Bind(R.id.btn_status)
    Button btnStatus;
    @Bind(R.id.layout_status)
    LinearLayout layoutStatus;
    /**
     * The single source for setRoomDetail and for the status button's click handler, which reads
     * it at click time. Each fetch or broadcast replaces it whole.
     */
    YueZhanRoomDetailModel yueZhanRoomDetailModel;
    TextView tv;
    /**
     * Group id taken from the last detail reply and used as the chat id and as the packet target,
     * so it is null until that reply arrives.
     */
    String tribeId;
    /**
     * True only when the creator's member id equals the signed-in member's, and it stays false
     * while the model has no creator. It gates dissolving the room and picks which side's ready
     * flag drives the button.
     */
    boolean isCreator;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.iv_result_left)
    ImageView ivResultLeft;
    @Bind(R.id.iv_result_right)
    ImageView ivResultRight;
    @Bind(R.id.layout_result)
    LinearLayout layoutResult;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_yue_zhan_detail);
    }

    @Override
    public boolean handIntentArgs() {
        // Either extra may be absent; later steps check combatId for emptiness and the model for
        // null.
        combatId = getStringParam("combatId");
        yueZhanRoomDetailModel = getSerializableParam("yueZhanRoomDetailModel", YueZhanRoomDetailModel.class);
        return super.handIntentArgs();
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        // Adds the dissolve action. Only the creator posts a cancel; everyone else gets a toast.
        tv = actionBar.addAction("解散", "jiesan", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before the handler does its own work.
                VdsAgent.onClick(this, v);
                if (isCreator) {
                    cancel();
                } else {
                    ToastUtils.showToast("你不是房主");
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The detail is requested only when a room id is known. Without one, no request is made
        // here and the chat fragment is never added.
        if (!TextUtils.isEmpty(combatId)) {
            getRoomDetail();
        }
    }

    @Override
    public void setupView() {
        super.setupView();
        // A passed model is drawn at once and supplies combatId, so later requests target the same
        // room.
        if (yueZhanRoomDetailModel != null) {
            combatId = yueZhanRoomDetailModel.getCombat().getId();
            setRoomDetail();
        }
    }

    @Override
    public void onEvent(BroadcastMessage broadcastMessage) {
        super.onEvent(broadcastMessage);
        // Broadcasts of other kinds are ignored. A yuezhan broadcast carries the whole room as
        // JSON, which replaces the model rather than merging into it.
        if (broadcastMessage.what.equals("yuezhan")) {
            yueZhanRoomDetailModel = new Gson().fromJson(broadcastMessage.value, YueZhanRoomDetailModel.class);
            setRoomDetail();
        }
    }

    private void setRoomDetail() {
        // The title joins game type, server name and the stake counted in units of ten thousand;
        // for example, a gold of 50000 becomes 5.
        txtRoomName.setText(yueZhanRoomDetailModel.getCombat().getGameType() + "赛-" + yueZhanRoomDetailModel.getCombat().getGameServerName() + "-" + yueZhanRoomDetailModel.getCombat().getGold() / 10000 + "万场");
        // The in-game room name and password are written only when the combat has a room;
        // otherwise both lines keep their earlier text.
        if (yueZhanRoomDetailModel.getCombat().getRoom() != null) {
            txtLolRoomName.setText("LOL自定义房间名: " + yueZhanRoomDetailModel.getCombat().getRoom().getName());
            txtLolRoomPassword.setText("自定义房间密码：" + yueZhanRoomDetailModel.getCombat().getRoom().getPassword());
        }

        // An empty or null password hides the password row.
        if (!TextUtils.isEmpty(yueZhanRoomDetailModel.getCombat().getPassword())) {
            txtRoomPassword.setText(yueZhanRoomDetailModel.getCombat().getPassword());
        } else {
            layoutRoomPassword.setVisibility(View.GONE);
        }

        // The creator fills the left side and the joiner the right, which the result icons below
        // rely on. isCreator is recomputed here on every redraw.
        if (yueZhanRoomDetailModel.getCombat().getCreator() != null) {
            Glide.with(this).load(StringUtils.getImgUrl(yueZhanRoomDetailModel.getCombat().getCreator().getAvatar())).into(ivAvatarLeft);
            txtNameLeft.setText(yueZhanRoomDetailModel.getCombat().getCreator().getNickName());
            isCreator = yueZhanRoomDetailModel.getCombat().getCreator().getMemberId().equals(accountService().memberId());
        }
        if (yueZhanRoomDetailModel.getCombat().getJoiner() != null) {
            Glide.with(this).load(StringUtils.getImgUrl(yueZhanRoomDetailModel.getCombat().getJoiner().getAvatar())).into(ivAvatarRight);
            txtNameRight.setText(yueZhanRoomDetailModel.getCombat().getJoiner().getNickName());
        }

        // Stops any countdown left from an earlier redraw before a new one may start, so only one
        // timer writes txtTime, and clears the stale number.
        if (yzTimer != null) {
            yzTimer.cancel();
            yzTimer = null;
            txtTime.setText("");
        }

        // The handler is set again on every redraw but reads the state when clicked. readying
        // posts ready, battle posts a settle request, and any other state does nothing.
        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switch (yueZhanRoomDetailModel.getCombat().getState()) {
                    case "readying":
                        ready();
                        break;
                    case "battle":
                        settle();
                        break;
                }
            }
        });

        // States not listed here leave the button as the previous redraw set it.
        switch (yueZhanRoomDetailModel.getCombat().getState()) {
            case "matching":
                btnStatus.setEnabled(false);
                btnStatus.setClickable(false);
                // When a joiner is present, the button stays disabled and its text is left
                // unchanged.
                if(yueZhanRoomDetailModel.getCombat().getJoiner()==null){
                    btnStatus.setText("等待玩家进入");
                }
                break;
            case "readying":
                // The button follows the current user's own ready flag. It is enabled and labelled
                // ready until they are ready, then disabled with a waiting label. The else branch
                // reads the joiner's flag.
                if (isCreator) {
                    btnStatus.setEnabled(!yueZhanRoomDetailModel.getCombat().getCreator().getReady());
                    btnStatus.setClickable(!yueZhanRoomDetailModel.getCombat().getCreator().getReady());
                    if (yueZhanRoomDetailModel.getCombat().getCreator().getReady()) {
                        btnStatus.setText("等待对方准备");
                    } else {
                        btnStatus.setText("准备");
                    }
                } else {
                    btnStatus.setEnabled(!yueZhanRoomDetailModel.getCombat().getJoiner().getReady());
                    btnStatus.setClickable(!yueZhanRoomDetailModel.getCombat().getJoiner().getReady());
                    if (yueZhanRoomDetailModel.getCombat().getJoiner().getReady()) {
                        btnStatus.setText("等待对方准备");
                    } else {
                        btnStatus.setText("准备");
                    }
                }
                // Remaining time is the timeout minus the current time, both taken from the same
                // model, so the device clock plays no part. The timer treats the difference as
                // milliseconds, so 30000 runs a 30-second countdown.
                long leftTime = yueZhanRoomDetailModel.getCombat().getReadyTimeoutTime() - yueZhanRoomDetailModel.getCombat().getCurrentTime();

                // The countdown runs while either present side is still unready. Once both are
                // ready no new one starts, and the cancel above has already stopped the old one.
                if ((yueZhanRoomDetailModel.getCombat().getCreator() != null && !yueZhanRoomDetailModel.getCombat().getCreator().getReady()) || (yueZhanRoomDetailModel.getCombat().getJoiner() != null && !yueZhanRoomDetailModel.getCombat().getJoiner().getReady())) {
                    startCountDown(leftTime);
                }
                // Tells the user when the other side is ready; the toast repeats on every redraw
                // in this state.
                if ((isCreator && yueZhanRoomDetailModel.getCombat().getJoiner() != null && yueZhanRoomDetailModel.getCombat().getJoiner().getReady()) || (!isCreator && yueZhanRoomDetailModel.getCombat().getCreator() != null && yueZhanRoomDetailModel.getCombat().getCreator().getReady())) {
                    ToastUtils.showToast("对方已准备");
                }
                break;
            case "waitRoom":
                btnStatus.setText("等待客服开房间");
                btnStatus.setEnabled(false);
                btnStatus.setClickable(false);
                break;
            case "battle":
                btnStatus.setText("请求结算");
                btnStatus.setEnabled(true);
                btnStatus.setClickable(true);
                layoutStatus.setVisibility(View.VISIBLE);
                break;
            case "settling":
                btnStatus.setText("结算中");
                btnStatus.setEnabled(false);
                btnStatus.setClickable(false);
                layoutStatus.setVisibility(View.VISIBLE);
                break;
            case "settled":
                btnStatus.setText("已结算");
                btnStatus.setEnabled(false);
                btnStatus.setClickable(false);
                layoutStatus.setVisibility(View.GONE);
                layoutResult.setVisibility(View.VISIBLE);
                // The left side is the creator, so creatorWin puts the win icon left and the loss
                // icon right; otherwise the icons swap.
                if (yueZhanRoomDetailModel.getCombat().getCreatorWin()) {
                    ivResultLeft.setImageResource(R.drawable.icon_yz_win);
                    ivResultRight.setImageResource(R.drawable.icon_yz_fail);
                } else {
                    ivResultLeft.setImageResource(R.drawable.icon_yz_fail);
                    ivResultRight.setImageResource(R.drawable.icon_yz_win);
                }
                break;
            case "cancel":
                btnStatus.setText("已取消");
                btnStatus.setClickable(false);
                btnStatus.setEnabled(false);
                break;
        }
    }

    /**
     * Shows the whole seconds left in txtTime and clears it at the end. Because it writes to bound
     * views, setRoomDetail and onDestroy cancel it.
     */
    class YZTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔时间
         */
        YZTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 1999 ms left shows 1 and 999 ms shows 0.
            txtTime.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            txtTime.setText("");
        }
    }

    private void startCountDown(long time) {
        // Ticks once a second. setRoomDetail cancels any previous timer before it reaches this
        // call.
        yzTimer = new YZTimer(time, 1000);
        yzTimer.start();
    }

    /**
     * At most one timer from this class runs at a time; the field is null when none does.
     */
    YZTimer yzTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are unbound here, so a tick after leaving the room must not come.
        if (yzTimer != null) {
            yzTimer.cancel();
            yzTimer = null;
        }
    }

    /**
     * Posts combatId and, on success, stores and draws the reply, then reads the group id and adds
     * the chat. tribeId has to be set before joinTribe, which reads it. No error listener is
     * passed.
     */
    private void getRoomDetail() {
        String url = Constants.BASEURL + "/po/member/combatgame/combatdetail";
        HashMap<String, String> params = new HashMap<>();
        params.put("combatId", combatId);
        NetworkManager.getInstance(this).getPostResultClass
                (url, params, YueZhanRoomDetailModel.class, this,
                        new Response.Listener<YueZhanRoomDetailModel>() {
                            @Override
                            public void onResponse(YueZhanRoomDetailModel response) {
                                yueZhanRoomDetailModel = response;
                                setRoomDetail();
                                tribeId = response.getCombat().getGroupId();
                                joinTribe();
                            }
                        }, null);
    }

    private void ready() {
        String url = Constants.BASEURL + "/po/member/combatgame/readycombat";
        HashMap<String, String> params = new HashMap<>();
        params.put("combatId", combatId);
        NetworkManager.getInstance(this).getPostResultClass
                (url, params, YueZhanRoomDetailModel.class, this,
                        new Response.Listener<YueZhanRoomDetailModel>() {
                            @Override
                            public void onResponse(YueZhanRoomDetailModel response) {
                                // Only disables the button. The ready label and the countdown
                                // change when a later redraw brings the new state.
                                btnStatus.setClickable(false);
                                btnStatus.setEnabled(false);
                            }
                        }, null);
    }

    private void settle() {
        String url = Constants.BASEURL + "/po/member/combatgame/requestsettle";
        HashMap<String, String> params = new HashMap<>();
        params.put("combatId", combatId);
        NetworkManager.getInstance(this).getPostResultClass
                (url, params, YueZhanRoomDetailModel.class, this,
                        new Response.Listener<YueZhanRoomDetailModel>() {
                            @Override
                            public void onResponse(YueZhanRoomDetailModel response) {
                                // Shows the settling label at once instead of waiting for a redraw
                                // in the settling state.
                                btnStatus.setText("结算中");
                                btnStatus.setClickable(false);
                                btnStatus.setEnabled(false);
                            }
                        }, null);
    }

    private void cancel() {
        String url = Constants.BASEURL + "/po/member/combatgame/cancelcombat";
        HashMap<String, String> params = new HashMap<>();
        params.put("combatId", combatId);
        NetworkManager.getInstance(this).getPostResultClass
                (url, params, YueZhanRoomDetailModel.class, this,
                        new Response.Listener<YueZhanRoomDetailModel>() {
                            @Override
                            public void onResponse(YueZhanRoomDetailModel response) {
                                // Closes the room screen only after a successful cancel.
                                ToastUtils.showToast("解散成功");
                                finish();
                            }
                        }, null);
    }

    /**
     * Builds a chat fragment for the group tribeId, passes the signed-in user's avatar and
     * nickname from the account, and adds the fragment into the container.
     */
    private void joinTribe() {
        EaseChatFragment easeChatFragment = new EaseChatFragment();

        Bundle args = new Bundle();
        args.putInt("chatType", 3);
        // Concatenation always yields a String; when tribeId is null, that String is the text
        // "null".
        args.putString("userId", tribeId + "");

        args.putString("avatar", PandaApplication.getInstance().accountService().userModel().avatar);
        args.putString("nickname", PandaApplication.getInstance().accountService().userModel().nickname);

        easeChatFragment.setArguments(args);
        // Registers this activity as the fragment's helper, so the callbacks below receive its
        // avatar, menu and row requests.
        easeChatFragment.setChatFragmentListener(this);

        getSupportFragmentManager().beginTransaction().add(R.id.container, easeChatFragment).commit();
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {


    }

    @Override
    public void onAvatarClick(String username) {

        // The chat username is passed straight on as the member id of the profile to open.
        startActivity(new Intent(YueZhanDetailActivity.this, OtherInfoDetailActivity.class).putExtra("memberId", username));
    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {


        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {

        // Ids up to 3 return false. Every id above 3 returns true even without a case, and only 4
        // does anything.
        boolean isCostomize = false;

        // items above 3 are handled here rather than by the default menu
        if (itemId > 3) {
            switch (itemId) {
                case 4:
                    // The packet screen receives the group id as its room id.
                    Intent intent = new Intent(YueZhanDetailActivity.this, GiveRedPacketsActivity.class);
                    intent.putExtra("chatRoomId", tribeId + "");
                    // Started from the chat fragment, so the packet comes back into the chat (request 15).
                    getSupportFragmentManager().findFragmentById(R.id.container).startActivityForResult(intent, 15);
                    break;
                default:
                    break;

            }
            isCostomize = true;
        }
        return isCostomize;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {

        return new EaseCustomChatRowProvider() {
            @Override
            public int getCustomChatRowTypeCount() {


                // The count of 18 leaves room for the custom types 14 to 17 returned below.
                return 18;
            }

            @Override
            public int getCustomChatRowType(EMMessage message) {


                // Type 1 maps to 14 when received and 15 when sent, and type 2 maps to 16 and 17.
                // A missing attribute reads as 0 and gives -1.
                if (message.getIntAttribute("packetMessageType", 0) == 1) {
                    //红包消息
                    return message.direct() == EMMessage.Direct.RECEIVE ? 14 : 15;

                } else if (message.getIntAttribute("packetMessageType", 0) == 2) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 16 : 17;
                }


                return -1;
            }

            @Override
            public EaseChatRow getCustomChatRow(EMMessage message, final int position, BaseAdapter adapter) {

                // A null message, one without a positive packet type, or one whose type is neither
                // 1 nor 2 gets null.
                if (message != null) {

                    if (message.getIntAttribute("packetMessageType", 0) > 0) {

                        if (message.getIntAttribute("packetMessageType", 0) == 1) {
                            //红包消息
                            return new EaseChatRowRedPackets(YueZhanDetailActivity.this, message, position, adapter);

                        } else if (message.getIntAttribute("packetMessageType", 0) == 2) {
                            return new EaseChatRowRPMessage(YueZhanDetailActivity.this, message, position, adapter);
                        }
                    }

                }


                return null;
            }
        };
    }
}
