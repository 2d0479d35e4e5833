/*
 * Hosts a tribe's group chat inside this fragment and acts as the helper that the embedded
 * EaseChatFragment calls back into. joinTribe builds the chat fragment with the tribe id as its
 * conversation id and the signed-in user's nickname and avatar, then adds it to the container
 * view. The helper callbacks open a member's profile on an avatar tap, launch the red-packet
 * screen from extend-menu item 4, and supply chat rows for the two packet message types.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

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

public class YueZhanContactFragment extends PandaFragment implements EaseChatFragment.EaseChatFragmentHelper {
    /**
     * Kept so the red-packet screen can be told which chat room it belongs to.
     */
    private long tribeId;
    public EaseChatFragment chatFragment;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_game_contact, container, false);
    }

    @Override
    public void setupView() {
        super.setupView();
        setHasActionBar(false);
    }

    /**
     * Must run after the layout holding R.id.container is inflated. Each call adds another chat
     * fragment and overwrites chatFragment and tribeId.
     */
    public void joinTribe(long tribeId) {
        this.tribeId = tribeId;
        chatFragment = new EaseChatFragment();
        Bundle bundle = new Bundle();
        // Chat type 3 with the tribe id as a string picks the conversation. The helper is
        // registered before the transaction commits, so callbacks are in place when the chat
        // starts.
        bundle.putInt("chatType", 3);
        bundle.putString("userId", "" + tribeId);
        bundle.putString("nickname", PandaApplication.getInstance().accountService().userModel().nickname);
        bundle.putString("avatar", PandaApplication.getInstance().accountService().userModel().avatar);
        chatFragment.setArguments(bundle);
        chatFragment.setChatFragmentListener(this);
        getChildFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {
        // The chat username is passed on as the profile's memberId.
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
        boolean returnBoolean = false;
        // Items up to 3 return false so EaseChatFragment handles them. Every higher id is reported
        // as handled, including ids other than 4, which then do nothing.
        if (itemId <= 3) {
            return returnBoolean;
        } else {
            returnBoolean = true;
        }
        switch (itemId) {

            case 4:
                Intent intent = new Intent(chatFragment.getActivity(), GiveRedPacketsActivity.class);
                intent.putExtra("chatRoomId", tribeId + "");
                // The activity is started from chatFragment, so the result for request code 15
                // goes to the chat fragment rather than to this one.
                chatFragment.startActivityForResult(intent, 15);
                break;
        }
        return returnBoolean;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new EaseCustomChatRowProvider() {

            @Override
            public int getCustomChatRowTypeCount() {
                // Declares 18 row view types; this provider returns only ids 14 to 17.
                return 18;
            }

            @Override
            public int getCustomChatRowType(EMMessage message) {
                // packetMessageType 1 gives 14 for received and 15 for sent messages, and 2 gives
                // 16 and 17. Any other value, including a missing attribute read as 0, returns -1.
                if (message.getIntAttribute("packetMessageType", 0) == 1) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 14 : 15;
                } else if (message.getIntAttribute("packetMessageType", 0) == 2) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 16 : 17;
                } else {
                    return -1;
                }
            }

            @Override
            public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
                // A null message or a non-positive type gets no custom row. Type 1 gets a
                // red-packet row, type 2 an RP message row, and any other positive type also gets
                // null.
                if (message == null || message.getIntAttribute("packetMessageType", 0) <= 0) {
                    return null;
                }
                if (message.getIntAttribute("packetMessageType", 0) == 1)
                    return new EaseChatRowRedPackets(getActivity(), message, position, adapter);
                if (message.getIntAttribute("packetMessageType", 0) == 2)
                    return new EaseChatRowRPMessage(getActivity(), message, position, adapter);
                return null;
            }

        };
    }
}
