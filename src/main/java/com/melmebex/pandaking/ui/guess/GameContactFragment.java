/*
 * Hosts an EaseUI chat fragment for one group and acts as its helper listener. joinTribe must be
 * called to create the chat fragment, pass it the group id and the current user's nickname and
 * avatar, and add it to R.id.container. After that, avatar clicks open a member detail screen and
 * extend-menu item 4 launches the red-packet screen. Messages whose int attribute
 * packetMessageType is 1 or 2 are drawn with custom rows chosen by type and direction.
 */
package com.melmebex.pandaking.ui.guess;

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
import com.melmebex.pandaking.utils.DisplayUtils;

public class GameContactFragment extends PandaFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Null until joinTribe runs. onExtendMenuItemClick uses it when starting the red-packet
     * screen.
     */
    public EaseChatFragment chatFragment;
    /**
     * Kept so the red-packet screen receives this group's id as "chatRoomId".
     */
    private long tribeId;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_game_contact, container,false);
    }

    @Override
    public void setupView() {
        super.setupView();
        setHasActionBar(false);
    }

    /**
     * Each call creates and adds a new chat fragment for the given id.
     */
    public void joinTribe(long tribeId){

        this.tribeId = tribeId;
        chatFragment= new EaseChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 3);
        // The group id is passed as a string under "userId".
        bundle.putString("userId", tribeId+"");

        // Nickname and avatar are read from the account once, at join time.
        bundle.putString("nickname",  PandaApplication.getInstance().accountService().userModel().nickname);
        bundle.putString("avatar", PandaApplication.getInstance().accountService().userModel().avatar);

        chatFragment.setArguments(bundle);
        chatFragment.setChatFragmentListener(this);
        getChildFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }


    //会话可滚动高度
    public int getScrollY(){
        // Converts 170 dp to pixels for the current screen, so at a density of 2.0 it is about 340
        // px.
        return DisplayUtils.dip2px(getActivity(), 170);
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {
        // The clicked username is passed as the "memberId" extra.
        startActivity(new Intent(getActivity(), OtherInfoDetailActivity.class).putExtra("memberId", username));
    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Returning false leaves bubble clicks to the chat fragment's default handling.
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // items up to 3 are left to the default handling
        boolean ret = false;
        // Any id above 3 is reported as handled, even ids that match no case. Only 4 starts an
        // activity.
        if(itemId > 3){
            switch (itemId){
                case 4://红包
                    Intent intent = new Intent(chatFragment.getActivity(), GiveRedPacketsActivity.class);
                    intent.putExtra("chatRoomId", tribeId+"");
                    // Started from chatFragment, so the result with request code 15 goes back to
                    // that fragment rather than this one.
                    chatFragment.startActivityForResult(intent, 15);
                    break;
                default:
                    break;
            }
            ret = true;
        }
        return ret;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new EaseCustomChatRowProvider() {

            @Override
            public int getCustomChatRowTypeCount() {
                // Declares 18 custom row types. getCustomChatRowType only returns 14 to 17, or -1.
                return 18;
            }

            @Override
            public int getCustomChatRowType(EMMessage message) {
                // A missing attribute reads as 0. Type 1 maps to 14 when received and 15 when
                // sent, type 2 maps to 16 and 17, and anything else gets -1.
                if(message.getIntAttribute("packetMessageType", 0) == 1){
                    return message.direct() == EMMessage.Direct.RECEIVE ? 14 : 15;
                }else if(message.getIntAttribute("packetMessageType", 0) == 2){
                    return message.direct() == EMMessage.Direct.RECEIVE ? 16 : 17;
                }

                return -1;
            }

            @Override
            public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
                // Returns null for a null message or one without a positive packetMessageType.
                if(message != null && message.getIntAttribute("packetMessageType", 0) > 0){
                    if(message.getIntAttribute("packetMessageType", 0) == 1){
                        return new EaseChatRowRedPackets(getActivity(), message, position, adapter);
                    }else if(message.getIntAttribute("packetMessageType", 0) == 2){
                        return new EaseChatRowRPMessage(getActivity(), message, position, adapter);
                    }
                }

                return null;
            }
        };
    }
}
