/*
 * Shows a URL in the com.tencent.smtt WebView and exposes a script bridge to the page. handleArgs
 * reads the URL and title from the fragment arguments, and setupView configures the view and loads
 * the URL. Any link the page navigates to opens in a separate WebActivity instead of inside the
 * fragment. onDestroyView releases the WebView when the fragment's view goes away.
 */
package com.melmebex.pandaking.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.utils.ToastUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebFragment extends PandaFragment {

    @Bind(R.id.webview)
    WebView webview;

    String url;

    String title;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
    }

    /**
     * These are the same strings as WebActivity's keys, and the link handler below depends on
     * WebActivity reading "web_url".
     */
    public static final String WEBURL = "web_url";

    public static final String TITLE = "web_title";

    @Override
    public void handleArgs() {
        super.handleArgs();
        // Reads from the fragment arguments, with an empty string as the fallback.
        url = getStringParam(WEBURL, "");
        title = getStringParam(TITLE, "");
    }

    @Override
    public void setupView() {
        super.setupView();
        init();
        WebView webView = this.webview;
        WebChromeClient client = new WebChromeClient();
        // webView is declared as WebView, so for any non-null value the VdsAgent branch installs
        // the client.
        if (!(webView instanceof WebView)){
            webView.setWebChromeClient(client);
        }else {
            VdsAgent.setWebChromeClient((WebView) webView, client);
        }
        this.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each followed link opens a new WebActivity with only the URL extra, so that
                // screen shows the icon rather than a title; returning true stops this view from
                // loading the link.
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra(WEBURL, url));
                return true;
            }
        });
        this.webview.loadUrl(url);
    }

    private void init() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
        // These are the same settings as WebActivity uses, applied here through the Tencent
        // WebSettings class.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

        // Page scripts reach WildArea as window.wildarea; only public @JavascriptInterface methods
        // are callable from them.
        webview.addJavascriptInterface(new WildArea(), "wildarea");
    }

    /**
     * An inner, non-static class, so each instance holds a reference to this fragment.
     */
    public class WildArea{
        @JavascriptInterface
        public void imgScroll(String urls, int index){
            // The page's arguments are joined with a space, so imgScroll("a.jpg", 2) shows the
            // toast "a.jpg 2".
            ToastUtils.showToast(urls + " " + String.valueOf(index));
        }
    }

    @Override
    public void onDestroyView() {
        // Unlike WebActivity, super runs first and the WebView is torn down afterwards; nulling
        // the field makes a later call skip this block.
        super.onDestroyView();
        if (webview != null) {
            webview.clearHistory();
            webview.clearCache(true);
            webview.loadUrl("about:blank");
            webview.freeMemory();
            webview.destroy();
            webview = null;
        }
    }
}
