// Stand-in for com.hyphenate.easeui.widget.chatrow.EaseChatRow (EaseUI, not served): one message row
// of the chat list: the sender's avatar and nickname beside a bubble whose content the subclass
// adds. Received rows start at the left, sent ones at the right. A tap on the avatar goes to
// onAvatarClick; a tap on the bubble goes to onMessageBubbleClick and, if that returns false, to
// the row's own onBubbleClick.
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;

public abstract class EaseChatRow extends LinearLayout {

    protected Context context;
    protected Activity activity;
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    /** The subclass's content goes in here (onInflateView). */
    protected FrameLayout bubbleLayout;
    protected EaseChatFragment.EaseChatFragmentHelper itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = (Activity) context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);

        int unit = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(unit, unit, unit, unit);
        userAvatarView = new ImageView(context);
        userAvatarView.setBackgroundColor(Color.LTGRAY);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        usernickView = new TextView(context);
        bubbleLayout = new FrameLayout(context);
        column.addView(usernickView);
        column.addView(bubbleLayout);
        LayoutParams avatarParams = new LayoutParams(5 * unit, 5 * unit);
        LayoutParams columnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            columnParams.leftMargin = unit;
            addView(userAvatarView, avatarParams);
            addView(column, columnParams);
        } else {
            setGravity(Gravity.END);
            column.setGravity(Gravity.END);
            columnParams.rightMargin = unit;
            addView(column, columnParams);
            addView(userAvatarView, avatarParams);
        }
        onInflateView();
        onFindViewById();

        userAvatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onAvatarClick(EaseChatRow.this.message.getFrom());
                }
            }
        });
        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null || !itemClickListener.onMessageBubbleClick(EaseChatRow.this.message)) {
                    onBubbleClick();
                }
            }
        });
        bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onMessageBubbleLongClick(EaseChatRow.this.message);
                }
                return true;
            }
        });
    }

    /**
     * Shows message in this row (rows are reused by the list). The nickname is the message's
     * "nickname" attribute, else the sender's id.
     */
    public void setUpView(EMMessage message, int position, EaseChatFragment.EaseChatFragmentHelper itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        String nickname = message.getStringAttribute("nickname", null);
        usernickView.setText(TextUtils.isEmpty(nickname) ? message.getFrom() : nickname);
        onSetUpView();
    }

    /** Adds the row's content views to bubbleLayout. Runs in the constructor. */
    protected abstract void onInflateView();

    /** Looks up the content views. Runs in the constructor, after onInflateView. */
    protected abstract void onFindViewById();

    /** Fills the content views from message. */
    protected abstract void onSetUpView();

    /** A tap on the bubble that the host did not handle. */
    protected abstract void onBubbleClick();
}
