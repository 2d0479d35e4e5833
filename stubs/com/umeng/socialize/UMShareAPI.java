// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK, not served): no platform is
// reachable, so every authorisation ends in onError and nothing else is done.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE, new IllegalStateException(platform + " 授权不可用"));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException(platform + " 授权不可用"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
