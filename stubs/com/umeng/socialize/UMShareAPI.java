// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share and sign-in SDK, not served): a sign-in
// service is not rebuilt, so every authorisation is answered at once as granted, with an id, a
// name and an avatar URL made from the platform's name. Nothing is sent anywhere.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, profile(platform));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile(platform));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The fields the platforms answer with (QQ's and WeChat's names for them). */
    private static Map<String, String> profile(SHARE_MEDIA platform) {
        String name = platform.name().toLowerCase(Locale.ROOT);
        Map<String, String> data = new HashMap<>();
        data.put("openid", name + "-openid");
        data.put("unionid", name + "-unionid");
        data.put("screen_name", name + "-user");
        data.put("nickname", name + "-user");
        data.put("profile_image_url", "http://localhost/" + name + "/avatar.png");
        data.put("headimgurl", "http://localhost/" + name + "/avatar.png");
        return data;
    }
}
