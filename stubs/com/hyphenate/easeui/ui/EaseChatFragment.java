// Stand-in for com.hyphenate.easeui.ui.EaseChatFragment (EaseUI, not served): the chat screen of one
// conversation. Arguments: "chatType" (1 one-to-one, 2 group, 3 chat room), "userId" (the other user
// or the group/room id), "nickname" and "avatar" (the current user's, attached to each message sent).
// It lists the conversation's messages (custom kinds through the host's EaseCustomChatRowProvider),
// sends typed text, offers the red-packet item (4) of the extend menu in group chats and turns the
// red-packet screen's result (request 15) into a red-packet message. Messages go nowhere: they are
// kept in the local conversation. Received messages are handed in through onMessageReceived.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    public interface EaseChatFragmentHelper {
        /** Called for each message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** Returns true when the tap is handled, so the row does not handle it. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** Returns true when the item is handled. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private static final int CHATTYPE_GROUP = 2;
    private static final int CHATTYPE_CHATROOM = 3;
    private static final int ITEM_RED_PACKET = 4;
    private static final int REQUEST_CODE_RED_PACKET = 15;

    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;
    private EaseChatFragmentHelper chatFragmentHelper;
    private EaseCustomChatRowProvider customChatRowProvider;
    private ListView listView;
    private final MessageAdapter messageAdapter = new MessageAdapter();

    public void setChatFragmentListener(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatType = getArguments().getInt("chatType", 1);
        toChatUsername = getArguments().getString("userId");
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                        : chatType == CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom
                        : EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();
        if (chatFragmentHelper != null) {
            customChatRowProvider = chatFragmentHelper.onSetCustomChatRowProvider();
        }

        // The screen is built in code as a message list over an edit box, a red-packet button in
        // non-single chats and a send button. EaseUI's input menu, with emoji, voice and the
        // extend-menu grid, is not rebuilt.
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(messageAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        final EditText input = new EditText(context);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // Any chatType other than 1 gets the button, so chat rooms show it as well as groups.
        if (chatType != 1) {
            Button redPacket = new Button(context);
            redPacket.setText("红包");
            redPacket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onExtendMenuItemClick(ITEM_RED_PACKET, v);
                    }
                }
            });
            inputBar.addView(redPacket);
        }
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
                    input.setText("");
                }
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        refresh();
        return root;
    }

    /**
     * Attaches the current user's nickname and avatar, lets the host add attributes, and keeps the
     * message in this conversation.
     */
    public void sendMessage(EMMessage message) {
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        message.setAttribute("nickname", getArguments().getString("nickname", ""));
        message.setAttribute("avatar", getArguments().getString("avatar", ""));
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    /** Messages that arrived; those of this conversation are shown, and read. */
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (toChatUsername.equals(message.conversationId()) || toChatUsername.equals(message.getTo())) {
                conversation.appendMessage(message);
            }
        }
        conversation.markAllMessagesAsRead();
        refresh();
    }

    /** The red-packet screen answers with the packet; it is sent as a packetMessageType 1 message. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 15 is answered. EaseUI's fragment also handles its own camera,
        // local-picture and map results, which this stub never asks for.
        if (requestCode == REQUEST_CODE_RED_PACKET && resultCode == Activity.RESULT_OK) {
            EMMessage message = EMMessage.createTxtSendMessage("[红包]", toChatUsername);
            message.setAttribute("packetId", data.getStringExtra("packetId"));
            message.setAttribute("packetType", data.getIntExtra("packetType", 1));
            message.setAttribute("packetMessageType", data.getIntExtra("packetMessageType", 1));
            message.setAttribute("packetIsGold", data.getBooleanExtra("packetIsGold", true));
            message.setAttribute("packetTitle", data.getStringExtra("packetTitle"));
            sendMessage(message);
        }
    }

    private void refresh() {
        messageAdapter.messages = conversation.getAllMessages();
        messageAdapter.notifyDataSetChanged();
        if (listView != null) {
            listView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    private class MessageAdapter extends BaseAdapter {

        List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private int customTypeCount() {
            return customChatRowProvider == null ? 0 : customChatRowProvider.getCustomChatRowTypeCount();
        }

        /** The custom types first, then received text and sent text. */
        @Override
        public int getViewTypeCount() {
            return customTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            if (customChatRowProvider != null && customChatRowProvider.getCustomChatRowType(message) >= 0) {
                return customChatRowProvider.getCustomChatRowType(message);
            }
            return customTypeCount() + (message.direct() == EMMessage.Direct.RECEIVE ? 0 : 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            if (convertView == null && customChatRowProvider != null) {
                convertView = customChatRowProvider.getCustomChatRow(message, position, this);
            }
            // Any message that no custom provider takes gets a text row, whatever its body. EaseUI
            // has its own rows for image, voice, location, video and file messages.
            if (convertView == null) {
                convertView = new TextChatRow(getActivity(), message, position, this);
            }
            ((EaseChatRow) convertView).setUpView(message, position, chatFragmentHelper);
            return convertView;
        }
    }

    /** The row of a plain text message. */
    private static class TextChatRow extends EaseChatRow {

        private TextView contentView;

        TextChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            contentView = new TextView(context);
            bubbleLayout.addView(contentView);
        }

        @Override
        protected void onFindViewById() {
        }

        @Override
        protected void onSetUpView() {
            contentView.setText(message.getBody().getMessage());
        }

        @Override
        protected void onBubbleClick() {
        }
    }
}
