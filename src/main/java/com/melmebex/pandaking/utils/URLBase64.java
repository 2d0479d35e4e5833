/*
 * Wraps Android Base64 with the URL-safe and no-wrap flags in both directions, so strings from
 * encode decode back to the same bytes.
 */
package com.melmebex.pandaking.utils;

import android.util.Base64;

/**
 * URL 安全的 Base64（- 和 _ 代替 + 和 /，不换行）
 */
public class URLBase64 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
