// Stand-in for com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider (EaseUI, not served):
// lets the chat's host supply rows for its own message kinds.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    /** How many custom row types there are; getCustomChatRowType returns values below it. */
    int getCustomChatRowTypeCount();

    /** The row type of a custom message, or -1 for a message the chat shows itself. */
    int getCustomChatRowType(EMMessage message);

    /** A row for a custom message, or null. */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
