// Stand-in for com.hyphenate.chat.EMChatManager (Hyphenate chat SDK, not served): conversations kept
// in memory, empty until messages are saved or sent; sending delivers nowhere.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversation with this id, or null when there is none. */
    public EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Stores the message in its conversation (made if needed). */
    public void saveMessage(EMMessage message) {
        getConversation(message.conversationId(), null, true).appendMessage(message);
    }

    /** Stores the message like saveMessage; no server receives it. */
    public void sendMessage(EMMessage message) {
        saveMessage(message);
    }
}
