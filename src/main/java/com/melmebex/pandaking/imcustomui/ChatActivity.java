package com.melmebex.pandaking.imcustomui;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.ui.contact.AddBlackActivity;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;

/**
 * One-to-one chat with another member. The extras (chatType 1, userId = the other member's IM id,
 * nickname and avatar = the current user's, extra_other_nickname) become the arguments of the
 * EaseChatFragment shown in R.id.container. The title is the other member's nickname; "more" opens
 * the chat settings of that member (blacklist, follow, cache).
 */
public class ChatActivity extends PandaActivity implements EaseChatFragment.EaseChatFragmentHelper {

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.setTitle(getStringParam("extra_other_nickname"));
        actionBar.addAction(R.drawable.icon_actionbar_more, "more", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onEnterToChatDetails();
            }
        });
    }

    @Override
    public void setupView() {
        super.setupView();
        EaseChatFragment chatFragment = new EaseChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        chatFragment.setChatFragmentListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    /**
     * The IM id is the member id, so it opens the settings as memberId.
     */
    @Override
    public void onEnterToChatDetails() {
        startActivity(new Intent(this, AddBlackActivity.class).putExtra("memberId", getStringParam("userId")));
    }

    @Override
    public void onAvatarClick(String username) {
        startActivity(new Intent(this, OtherInfoDetailActivity.class).putExtra("memberId", username));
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
        return false;
    }

    /**
     * No custom rows: red packets are sent only into chat rooms.
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }
}
