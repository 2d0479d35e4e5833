// Stand-in for com.hyphenate.chat.EMContactManager (Hyphenate chat SDK, not served): the blacklist,
// kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {

    private final List<String> blackList = new ArrayList<>();

    public List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList);
    }

    public void addUserToBlackList(String username, boolean both) {
        if (!blackList.contains(username)) {
            blackList.add(username);
        }
    }

    public void removeUserFromBlackList(String username) {
        blackList.remove(username);
    }
}
