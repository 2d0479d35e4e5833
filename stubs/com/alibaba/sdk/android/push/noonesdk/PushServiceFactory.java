// Stand-in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (Alibaba push SDK, not
// served): no push channel; the device id is a fixed value, the same on every run, since it enters
// every request's signature.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public String getDeviceId() {
            return "0a1b2c3d4e5f60718293a4b5c6d7e8f9";
        }
    };

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
