// Stand-in for com.hyphenate.chat.EMChatRoom (Hyphenate chat SDK, not served): a room with no members.
package com.hyphenate.chat;

public class EMChatRoom {

    public int getMemberCount() {
        return 0;
    }
}
