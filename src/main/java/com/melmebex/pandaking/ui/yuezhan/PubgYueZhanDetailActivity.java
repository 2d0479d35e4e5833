/*
 * Shows one PUBG combat room, identified by the combatId intent extra, and hosts its group chat.
 * When the window attaches, the room detail is fetched; the response is stored, drawn into the
 * header views, and its group id is used to add a chat fragment to the container. Broadcast events
 * for the same combat then patch the header in place, while a YZTimer counts down to the start
 * time during the readying state. The timer lives in yzTimer and is cancelled before a new one
 * starts, when the match starts or settles, and on destroy. The chat fragment calls back into this
 * activity for avatar clicks, extend-menu items and custom red-packet rows.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.imcustomui.chatrow.EaseChatRowRPMessage;
import com.melmebex.pandaking.imcustomui.chatrow.EaseChatRowRedPackets;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.PudgYueZhanDetailModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.redpackets.GiveRedPacketsActivity;
import com.melmebex.pandaking.utils.Collection2Utils;
import com.melmebex.pandaking.utils.DateTimeUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PubgYueZhanDetailActivity extends PandaActivity implements EaseChatFragment.EaseChatFragmentHelper {

    @Bind(R.id.iv_avatar)
    CycleImageView ivAvatar;
    @Bind(R.id.txt_nick_name)
    TextView txtNickName;
    @Bind(R.id.txt_game_name)
    TextView txtGameName;
    @Bind(R.id.txt_roomname)
    TextView txtRoomname;
    @Bind(R.id.txt_password)
    TextView txtPassword;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_status)
    TextView txtStatus;
    @Bind(R.id.btn_status)
    Button btnStatus;
    @Bind(R.id.container)
    FrameLayout container;
    /**
     * Null until the detail response arrives; onEvent ignores broadcasts until then, and
     * setRoomDetail reads its combat.
     */
    PudgYueZhanDetailModel yueZhanRoomDetailModel;
    /**
     * Read from the "combatId" intent extra and sent as the only parameter of the detail request.
     */
    String combatId;
    /**
     * The single running countdown, or null when no countdown is active.
     */
    YZTimer yzTimer;
    /**
     * The chat group id from the detail response; it is 0 until then and is sent as chatRoomId
     * when giving a red packet.
     */
    long tribeId;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_pubg_yue_zhan_detail);
    }

    @Override
    public boolean handIntentArgs() {
        combatId = getStringParam("combatId");
        return super.handIntentArgs();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a detail request, and its response both draws the header and adds a
        // chat fragment.
        getRoomDetail();
    }


    private void getRoomDetail() {
        String url = Constants.BASEURL + "/po/member/pubgcombatgame/detail";
        HashMap<String, String> params = new HashMap<>();
        params.put("combatId", combatId);
        // The listener stores the model before drawing because setRoomDetail reads the field
        // rather than a parameter; no error listener is passed from here.
        NetworkManager.getInstance(this).getPostResultClass(url, params, PudgYueZhanDetailModel.class, this, new Response.Listener<PudgYueZhanDetailModel>() {
            @Override
            public void onResponse(PudgYueZhanDetailModel response) {
                yueZhanRoomDetailModel = response;
                setRoomDetail();
                // The numeric group id doubles as the chat target: it is kept for red packets and
                // converted to a string for joinTribe.
                tribeId = response.getCombat().getGroupId();
                joinTribe(response.getCombat().getGroupId() + "");
            }
        }, null);
    }

    /**
     * Rebuilds the header from the stored model; the room and password lines fall back to a
     * placeholder when the room is null or the value is empty, and the state string chooses the
     * button, time and status texts.
     */
    private void setRoomDetail() {
        setTitle(yueZhanRoomDetailModel.getCombat().getCombatName());
        Glide.with(this).load(StringUtils.getImgUrl(yueZhanRoomDetailModel.getCombat().getAvatar())).into(ivAvatar);
        txtNickName.setText(yueZhanRoomDetailModel.getCombat().getNickName());
        txtGameName.setText(yueZhanRoomDetailModel.getCombat().getGameUserName());
        if (yueZhanRoomDetailModel.getCombat().getRoom() != null && !TextUtils.isEmpty(yueZhanRoomDetailModel.getCombat().getRoom().getName())) {
            txtRoomname.setText("房间：" + yueZhanRoomDetailModel.getCombat().getRoom().getName());
        } else {
            txtRoomname.setText("房间：暂无");
        }
        if (yueZhanRoomDetailModel.getCombat().getRoom() != null && !TextUtils.isEmpty(yueZhanRoomDetailModel.getCombat().getRoom().getPassword())) {
            txtPassword.setText("密码：" + yueZhanRoomDetailModel.getCombat().getRoom().getPassword());
        } else {
            txtPassword.setText("密码：暂无");
        }

        // Cancelling first means a repeated render never leaves an older countdown ticking beside
        // a new one.
        if (yzTimer != null) {
            yzTimer.cancel();
            yzTimer = null;
        }

        switch (yueZhanRoomDetailModel.getCombat().getState()) {
            case "readying":
                btnStatus.setText("准备中");
                // Both times come from the server response, so the device clock plays no part;
                // e.g. startTime 1,000,000 and currentTime 940,000 give 60,000 ms, which the timer
                // counts down in one-second ticks.
                long leftTime = yueZhanRoomDetailModel.getCombat().getStartTime() - yueZhanRoomDetailModel.getCombat().getCurrentTime();
                startCountDown(leftTime);
                txtStatus.setText("当前" + yueZhanRoomDetailModel.getCombat().getJoinMemberCount() + "/" + yueZhanRoomDetailModel.getCombat().getMaxJoinCount() + "人，吃鸡预计可获得" + yueZhanRoomDetailModel.getCombat().getWinGold() + "金币");
                break;
            case "waitOver":
                btnStatus.setText("结算中");
                txtStatus.setText("当前" + yueZhanRoomDetailModel.getCombat().getJoinMemberCount() + "/" + yueZhanRoomDetailModel.getCombat().getMaxJoinCount() + "人，吃鸡预计可获得" + yueZhanRoomDetailModel.getCombat().getWinGold() + "金币");
                txtTime.setText("战斗中");
                break;
            case "settled":
                btnStatus.setText("已结算");
                // The winner ids arrive as one comma-separated string; e.g. "12,34" splits into
                // two entries and the current member wins if its id equals either. Losers get both
                // texts greyed and see the winner's game name instead.
                if (Collection2Utils.toArrayList(yueZhanRoomDetailModel.getCombat().getWinnerMemberId(), ",").contains(accountService().memberId())) {
                    txtTime.setText("大吉大利，今晚吃鸡");
                    txtStatus.setText("恭喜您获得" + yueZhanRoomDetailModel.getCombat().getWinGold() + "金币");
                } else {
                    txtTime.setText("再接再厉，下次吃鸡");
                    txtTime.setTextColor(Color.parseColor("#8B8985"));
                    txtStatus.setTextColor(Color.parseColor("#8B8985"));
                    txtStatus.setText("玩家【" + yueZhanRoomDetailModel.getCombat().getWinnerGameUserName() + "】吃鸡成功获得" + yueZhanRoomDetailModel.getCombat().getWinGold() + "金币");
                }
                break;
            // Any other state leaves the button, time and status as they were.
            default:
                break;

        }
    }

    /**
     * Builds the group chat fragment for the given group id with the current user's nickname and
     * avatar, registers this activity as its helper so the callbacks below fire, and adds it into
     * the container view.
     */
    private void joinTribe(String groupId) {
        EaseChatFragment easeChatFragment = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putInt("chatType", 3);
        args.putString("userId", groupId + "");
        args.putString("nickname", PandaApplication.getInstance().accountService().userModel().nickname);
        args.putString("avatar", PandaApplication.getInstance().accountService().userModel().avatar);
        easeChatFragment.setArguments(args);
        easeChatFragment.setChatFragmentListener(this);//设置代理
        getSupportFragmentManager().beginTransaction().add(R.id.container, easeChatFragment).commit();
    }

    private void startCountDown(long leftTime) {
        yzTimer = new YZTimer(leftTime, 1000);
        yzTimer.start();
    }

    /**
     * Handles pushed combat updates. The payload is JSON whose "pubgCombat" field holds a
     * serialized combat; a JSONException leaves combatEntity null so nothing changes. Only events
     * for the combat on screen, matched by combatId, are applied, and each event type updates just
     * the views it affects.
     */
    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        PudgYueZhanDetailModel.CombatEntity combatEntity = null;
        String combatJson = "";
        try {
            JSONObject jsonObject = new JSONObject(message.value);
            combatJson = jsonObject.getString("pubgCombat");
            combatEntity = new Gson().fromJson(combatJson, PudgYueZhanDetailModel.CombatEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (yueZhanRoomDetailModel != null && combatEntity != null && combatEntity.getCombatId().equals(yueZhanRoomDetailModel.getCombat().getCombatId())) {
            switch (message.what) {
                case "pubgyuezhanjoin":
                    // Join events refresh only the member count and reward line from the pushed
                    // values; the stored model is not updated.
                    txtStatus.setText("当前" + combatEntity.getJoinMemberCount() + "/" + combatEntity.getMaxJoinCount() + "人，吃鸡预计可获得" + combatEntity.getWinGold() + "金币");
                    break;
                case "pubgyuezhancreatroom":
                    // The room's name and password are in the combat's nested room.
                    PudgYueZhanDetailModel.CombatEntity.RoomEntity room = combatEntity.getRoom();
                    txtRoomname.setText("房间：" + room.getName());
                    txtPassword.setText("密码：" + room.getPassword());
                    break;
                case "pubgyuezhanstart":
                    // The start event ends the countdown early and shows the same texts as
                    // YZTimer.onFinish.
                    if (yzTimer != null) {
                        yzTimer.cancel();
                        yzTimer = null;
                    }
                    txtTime.setText("战斗中");
                    btnStatus.setText("结算中");
                    break;
                case "pubgyuezhansettled":
                    if (yzTimer != null) {
                        yzTimer.cancel();
                        yzTimer = null;
                    }
                    btnStatus.setText("已结算");
                    // Same winner test and texts as the settled case in setRoomDetail, but read
                    // from the pushed combat.
                    if (Collection2Utils.toArrayList(combatEntity.getWinnerMemberId(), ",").contains(accountService().memberId())) {
                        txtTime.setText("大吉大利，今晚吃鸡");
                        txtStatus.setText("恭喜您获得" + combatEntity.getWinGold() + "金币");
                    } else {
                        txtTime.setText("再接再厉，下次吃鸡");
                        txtTime.setTextColor(Color.parseColor("#8B8985"));
                        txtStatus.setTextColor(Color.parseColor("#8B8985"));
                        txtStatus.setText("玩家【" + combatEntity.getWinnerGameUserName() + "】吃鸡成功获得" + combatEntity.getWinGold() + "金币");
                    }
                    break;
            }
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    /**
     * Opens the profile screen, passing the chat username as the memberId extra.
     */
    @Override
    public void onAvatarClick(String username) {
        Intent intent = new Intent(this, OtherInfoDetailActivity.class);
        intent.putExtra("memberId", username);
        startActivity(intent);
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

    /**
     * Returns true for ids above 3 so the chat fragment treats them as handled, and false for ids
     * of 3 or below. Only id 4 has an action here, opening the red-packet screen for this group.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        boolean isOnExtendMenuItemClick = false;
        if (itemId > 3) {
            isOnExtendMenuItemClick = true;
        }
        switch (itemId) {
            case 4:
                Intent intent = new Intent(this, GiveRedPacketsActivity.class);
                intent.putExtra("chatRoomId", tribeId + "");
                // Started from the chat fragment, so the packet comes back into the chat (request 15).
                getSupportFragmentManager().findFragmentById(R.id.container).startActivityForResult(intent, 15);
                break;
        }
        return isOnExtendMenuItemClick;
    }

    /**
     * Maps red-packet messages to custom rows by their packetMessageType attribute: 1 is a
     * red-packet row and 2 an RPMessage row, each split by direction into types 14/15 and 16/17,
     * while -1 marks a message that is not custom. The type count of 18 has to stay above the
     * largest type returned, 17.
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new EaseCustomChatRowProvider() {
            @Override
            public int getCustomChatRowTypeCount() {
                return 18;
            }

            @Override
            public int getCustomChatRowType(EMMessage message) {
                int messageType = message.getIntAttribute("packetMessageType", 0);
                if (messageType == 1) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 14 : 15;
                }
                if (messageType == 2) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 16 : 17;
                }
                return -1;
            }

            @Override
            public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
                // A null message, a type of 0 or an unknown positive type all return null here.
                int messageType = 0;
                if (message != null) {
                    messageType = message.getIntAttribute("packetMessageType", 0);
                    if (messageType > 0) {
                        if (messageType == 1) {
                            return new EaseChatRowRedPackets(PubgYueZhanDetailActivity.this, message, position, adapter);
                        } else if (messageType == 2) {
                            return new EaseChatRowRPMessage(PubgYueZhanDetailActivity.this, message, position, adapter);
                        }
                        return null;
                    }
                }
                return null;

            }
        };
    }

    /**
     * Cancelling stops further ticks and onFinish from writing to the views after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (yzTimer != null) {
            yzTimer.cancel();
            yzTimer = null;
        }
    }

    /**
     * Countdown shown during the readying state: each tick writes the remaining time into txtTime,
     * and on finish the header switches to the fighting and settling texts, the same ones the
     * start broadcast sets.
     */
    class YZTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        YZTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // txtTime is null after the views are unbound, so a tick arriving then is skipped.
            if (txtTime != null) {
                txtTime.setText(DateTimeUtils.getLeftString(millisUntilFinished));
            }
        }

        @Override
        public void onFinish() {
            txtTime.setText("战斗中");
            btnStatus.setText("结算中");
        }
    }
}
