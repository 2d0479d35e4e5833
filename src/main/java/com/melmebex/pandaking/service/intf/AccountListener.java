/*
 * Callbacks for account changes: the whole account, the avatar, the nickname, and gold with a
 * delta.
 */
package com.melmebex.pandaking.service.intf;

import com.melmebex.pandaking.service.impl.AccountService;

public interface AccountListener {
    void onAccountChanged(AccountService account);
    void onAvatarChanged(String avatar);
    void onNickameChanged(String nickname);
    void onGoldChanged(int gold, int delta);
}
