package com.melmebex.pandaking.imcustomui.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.RedPacketsPop;

/**
 * Row of a red-packet message (packetMessageType 1). Its attributes come from the red-packet
 * screen's result: packetId, packetIsGold, packetTitle (the remark). A tap on the bubble opens the
 * packet in RedPacketsPop; the sender of the message is the packet's owner.
 */
public class EaseChatRowRedPackets extends EaseChatRow {

    private ImageView iconImage;
    private TextView titleTxt;
    private TextView typeTxt;

    public EaseChatRowRedPackets(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_red_packets, bubbleLayout);
    }

    @Override
    protected void onFindViewById() {
        iconImage = (ImageView) findViewById(R.id.packet_icon_image);
        titleTxt = (TextView) findViewById(R.id.packet_title_txt);
        typeTxt = (TextView) findViewById(R.id.packet_type_txt);
    }

    @Override
    protected void onSetUpView() {
        boolean isGold = message.getBooleanAttribute("packetIsGold", true);
        iconImage.setImageResource(isGold ? R.drawable.ease_chat_rpmessage_gold : R.drawable.ease_chat_rpmessage_bamboo);
        titleTxt.setText(message.getStringAttribute("packetTitle", ""));
        typeTxt.setText(isGold ? "金币红包" : "竹子红包");
    }

    @Override
    protected void onBubbleClick() {
        // setOwnId must come first: the lookup started by setRedEnvelopeId reads it.
        RedPacketsPop redPacketsPop = new RedPacketsPop(context);
        redPacketsPop.setOwnId(message.getFrom());
        redPacketsPop.setRedEnvelopeId(message.getStringAttribute("packetId", ""));
    }
}
