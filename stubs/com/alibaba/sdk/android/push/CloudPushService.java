// Stand-in for com.alibaba.sdk.android.push.CloudPushService (Alibaba push SDK, not served).
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    /** This device's push id. */
    String getDeviceId();
}
