// Stand-in for com.baidu.autoupdatesdk.UICheckUpdateCallback (Baidu auto-update SDK, not served).
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {
    void onNoUpdateFound();

    void onCheckComplete();
}
