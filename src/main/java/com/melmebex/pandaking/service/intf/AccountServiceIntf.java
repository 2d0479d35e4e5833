/*
 * Declares the account operations: updating from a SessionModel, reading the user, token, status,
 * member id and socket host and port, holding member info, logging out, and registering
 * AccountListener callbacks for change events.
 */
package com.melmebex.pandaking.service.intf;

import com.melmebex.pandaking.model.MemberInfoModel;
import com.melmebex.pandaking.model.SessionModel;
import com.melmebex.pandaking.model.UserModel;

public interface AccountServiceIntf {
    void update(SessionModel session);
    UserModel userModel();
    void logout();
    String token();
    String status();
    String memberId();
    String socketAddress();
    String socketPort();
    MemberInfoModel memberInfo();
    void initMemberInfo(MemberInfoModel memberInfo);

    /**
     * Listeners added here receive the AccountListener callbacks until they are removed again.
     */
    void addListener(AccountListener listener);
    void removeListener(AccountListener listener);
}
