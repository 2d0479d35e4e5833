package com.melmebex.pandaking.imcustomui;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.melmebex.pandaking.utils.Log;

/**
 * Static calls into the Hyphenate IM client. A member's IM user name is its member id.
 */
public class IMUtil {

    private static final String TAG = "IMUtil";

    /**
     * Signs in to IM; the result is only logged.
     */
    public static void login(String userName, String password) {
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "login success");
            }

            @Override
            public void onError(int code, String error) {
                Log.i(TAG, "login error " + code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    public static void loginOut() {
        EMClient.getInstance().logout(true);
    }

    /**
     * Puts the user on the IM blacklist, so no messages come from it.
     */
    public static void addToBlack(String userName) {
        EMClient.getInstance().contactManager().addUserToBlackList(userName, true);
    }

    public static void removeFromBlack(String userName) {
        EMClient.getInstance().contactManager().removeUserFromBlackList(userName);
    }
}
