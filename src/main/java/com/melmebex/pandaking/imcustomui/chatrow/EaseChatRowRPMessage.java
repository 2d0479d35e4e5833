package com.melmebex.pandaking.imcustomui.chatrow;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.redpackets.ReceiveRedPacketsActivity;

/**
 * Row of a claim notice (packetMessageType 2), sent by RedPacketsPop when someone grabs a packet:
 * the sender of the message is the claimer; packetId, packetOwnerId, packetOwnerNickname,
 * packetIsGold and packetIsFinished describe the packet. It shows one centred line without avatar,
 * e.g. "小明领取了你的金币红包". A tap opens the packet's claim list.
 */
public class EaseChatRowRPMessage extends EaseChatRow {

    private ImageView iconImage;
    private TextView messageTxt;

    public EaseChatRowRPMessage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        userAvatarView.setVisibility(View.GONE);
        usernickView.setVisibility(View.GONE);
        inflater.inflate(R.layout.ease_row_rp_message, bubbleLayout);
    }

    @Override
    protected void onFindViewById() {
        iconImage = (ImageView) findViewById(R.id.rp_icon_image);
        messageTxt = (TextView) findViewById(R.id.rp_message_txt);
    }

    @Override
    protected void onSetUpView() {
        String me = EMClient.getInstance().getCurrentUser();
        String claimerId = message.getFrom();
        String ownerId = message.getStringAttribute("packetOwnerId", "");
        boolean isGold = message.getBooleanAttribute("packetIsGold", true);

        String claimer = claimerId != null && claimerId.equals(me) ? "你" : message.getStringAttribute("nickname", claimerId);
        String owner;
        if (ownerId.equals(claimerId)) {
            owner = "自己";
        } else if (ownerId.equals(me)) {
            owner = "你";
        } else {
            owner = message.getStringAttribute("packetOwnerNickname", "");
        }
        String text = claimer + "领取了" + owner + "的" + (isGold ? "金币" : "竹子") + "红包";
        // Only the owner is told that the last share is gone.
        if (ownerId.equals(me) && message.getBooleanAttribute("packetIsFinished", false)) {
            text = text + "，你的红包已被领完";
        }
        iconImage.setImageResource(isGold ? R.drawable.ease_chat_rpmessage_gold : R.drawable.ease_chat_rpmessage_bamboo);
        messageTxt.setText(text);
    }

    @Override
    protected void onBubbleClick() {
        Intent intent = new Intent(context, ReceiveRedPacketsActivity.class);
        intent.putExtra("redEnvelopeId", message.getStringAttribute("packetId", ""));
        intent.putExtra("ownId", message.getStringAttribute("packetOwnerId", ""));
        context.startActivity(intent);
    }
}
