// Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK, not served): an image to share,
// by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
