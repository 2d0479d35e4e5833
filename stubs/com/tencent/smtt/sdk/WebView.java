// Stand-in for com.tencent.smtt.sdk.WebView (Tencent X5 SDK, not served): a FrameLayout that shows
// the page through a platform android.webkit.WebView inside it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private final WebSettings settings;
    private WebChromeClient webChromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
        // The app's client is only stored. X5 would call its hooks; this stub never does.
        webView.setWebChromeClient(new android.webkit.WebChromeClient());
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    /** Navigations inside the page ask client.shouldOverrideUrlLoading first. */
    public void setWebViewClient(final WebViewClient client) {
        // Only shouldOverrideUrlLoading is forwarded. X5 also passes page-load and error callbacks
        // to the client.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void clearCache(boolean includeDiskFiles) {
        webView.clearCache(includeDiskFiles);
    }

    /** The platform WebView frees its memory itself. */
    public void freeMemory() {
    }

    public void destroy() {
        webView.destroy();
    }
}
