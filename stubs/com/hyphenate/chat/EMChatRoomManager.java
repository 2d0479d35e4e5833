// Stand-in for com.hyphenate.chat.EMChatRoomManager (Hyphenate chat SDK, not served): every room is
// known and empty; leaving does nothing.
package com.hyphenate.chat;

public class EMChatRoomManager {

    public EMChatRoom getChatRoom(String roomId) {
        return new EMChatRoom();
    }

    public void leaveChatRoom(String roomId) {
    }
}
