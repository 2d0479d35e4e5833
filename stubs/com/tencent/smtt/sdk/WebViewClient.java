// Stand-in for com.tencent.smtt.sdk.WebViewClient (Tencent X5 SDK, not served).
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** Returns true when the app handles the navigation itself; false lets the view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
