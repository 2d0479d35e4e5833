// Stand-in for com.baidu.autoupdatesdk.BDAutoUpdateSDK (Baidu auto-update SDK, not served): the
// check always finds no update.
package com.baidu.autoupdatesdk;

import android.content.Context;

public class BDAutoUpdateSDK {

    public static void uiUpdateAction(Context context, UICheckUpdateCallback callback) {
        callback.onNoUpdateFound();
        callback.onCheckComplete();
    }
}
