/*
 * Hosts a chat-room conversation by embedding an EaseChatFragment as a child and serving as its
 * helper callbacks. joinTribe must be called after this fragment is attached and its layout holds
 * the container view; it records the room id, passes chat arguments and adds the child. The
 * callbacks open a member's profile on avatar tap, launch the red-packet sender from the extend
 * menu, and supply custom rows for packet messages. onDestroy leaves the room whose id joinTribe
 * recorded.
 */
package com.melmebex.pandaking.ui.guess;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.imcustomui.chatrow.EaseChatRowRPMessage;
import com.melmebex.pandaking.imcustomui.chatrow.EaseChatRowRedPackets;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.redpackets.GiveRedPacketsActivity;

public class HeroGuessContactFragment extends PandaFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Null until joinTribe runs; the extend-menu handler uses it to start the red-packet screen.
     */
    public EaseChatFragment chatFragment;
    private long tribeId;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_heroguess_contact, container, false);
        return view;
    }

    @Override
    public void setupView() {
        super.setupView();
    }


    public void joinTribe(long longTribeId) {
        this.tribeId = longTribeId;
        // Each call adds a new child fragment built with the current account's nickname and
        // avatar.
        chatFragment = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putInt("chatType", 3);
        args.putString("userId", tribeId + "");
        args.putString("nickname", PandaApplication.getInstance().accountService().userModel().nickname);
        args.putString("avatar", PandaApplication.getInstance().accountService().userModel().avatar);
        args.putInt("chat_increase_count", 83);
        chatFragment.setArguments(args);
        chatFragment.setChatFragmentListener(this);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of possibly losing it on restore.
        getChildFragmentManager().beginTransaction().add(R.id.container, chatFragment).commitAllowingStateLoss();
    }


    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {
        // The clicked username is passed as the member id of the profile screen.
        startActivity(new Intent(getActivity(), OtherInfoDetailActivity.class).putExtra("memberId", username));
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
        // Item 4 opens the red-packet sender; other ids above 3 are reported as handled with no
        // action, and ids up to 3 are reported as unhandled.
        switch (itemId) {
            case 4:
                // Started through the chat fragment so that the result for request code 15 is
                // delivered to it, not to this fragment.
                Intent intent = new Intent(chatFragment.getActivity(), GiveRedPacketsActivity.class);
                intent.putExtra("chatRoomId", tribeId + "");
                intent.putExtra("chat_increase_count", 83);
                chatFragment.startActivityForResult(intent, 15);
                return true;

        }
        // 大于 3 的菜单项都视为已处理
        return itemId > 3;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new EaseCustomChatRowProvider() {
            @Override
            public int getCustomChatRowTypeCount() {
                // Eighteen row types are declared; the four used below, 14 through 17, all fall
                // under that count.
                return 9 * 2;
            }

            @Override
            public int getCustomChatRowType(EMMessage message) {
                // Each packet kind maps to a pair of types split by direction. For example, a sent
                // message with packetMessageType 2 gets 17 and a received one gets 16; messages
                // without the attribute read as 0 and get -1.
                if (message.getIntAttribute("packetMessageType", 0) == 1) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 14 : 15;
                } else if (message.getIntAttribute("packetMessageType", 0) == 2) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 16 : 17;
                }
                //其他
                return -1;
            }

            @Override
            public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
                // Returns null for non-packet messages and for packet kinds other than 1 and 2.
                if (message == null || message.getIntAttribute("packetMessageType", 0) <= 0)
                    return null;
                if (message.getIntAttribute("packetMessageType", 0) == 1) {
                    return new EaseChatRowRedPackets(getActivity(), message, position, adapter);
                } else if (message.getIntAttribute("packetMessageType", 0) == 2) {
                    return new EaseChatRowRPMessage(getActivity(), message, position, adapter);
                }
                return null;
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatroomManager().leaveChatRoom(tribeId + "");
    }
}
