/*
 * Shows one URL in a WebView, with its own header in place of the action bar. handIntentArgs reads
 * the URL and an optional title from the intent. setupView applies the settings, installs the
 * clients and loads the URL. The back key walks the page history before it closes the screen, and
 * onDestroy tears the WebView down. Followed links stay inside this same WebView.
 */
package com.melmebex.pandaking.base;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;

public class WebActivity extends PandaActivity {

    @Bind(R.id.webview)
    WebView webview;

    @Bind(R.id.icon_image)
    ImageView iconImage;

    @Bind(R.id.title_txt)
    TextView titleTxt;

    String url;

    String title;

    /**
     * These are intent extra keys; WebFragment declares the same strings, so the extras it sends
     * are read here.
     */
    public static final String WEBURL = "web_url";

    public static final String TITLE = "web_title";

    @Override
    public boolean handIntentArgs() {
        // The second argument is the fallback used when the extra is absent.
        url = getStringParam(WEBURL, "");
        title = getStringParam(TITLE, "");
        return super.handIntentArgs();
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    public ActionBarType actionBarType() {
        // There is no action bar; the bound title text, icon and back image serve as the header.
        return ActionBarType.NONE;
    }

    @OnClick(R.id.back_image)
    public void onClick() {
        finish();
    }

    @Override
    public void setupView() {
        super.setupView();
        // Settings are applied before any client is installed or any URL is loaded.
        init();
        WebView webView = this.webview;
        WebChromeClient client = new WebChromeClient();
        // webView is declared as WebView, so for any non-null value the test is true and the
        // VdsAgent branch installs the client.
        if (!(webView instanceof WebView)){
            webView.setWebChromeClient(client);
        }else {
            VdsAgent.setWebChromeClient((WebView) webView, client);
        }
        this.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every followed link in this
                // WebView rather than handing it to another app.
                webview.loadUrl(url);
                return true;
            }
        });
        this.webview.loadUrl(url);
        // A non-empty title replaces the icon; with no TITLE extra the icon shows and the title is
        // hidden.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
            titleTxt.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.GONE);
        } else {
            titleTxt.setVisibility(View.GONE);
            iconImage.setVisibility(View.VISIBLE);
        }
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
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

    }


    @Override
    public void onBackPressed() {
        // Back first pops the WebView's own history, so the activity closes only from the first
        // page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading about:blank before destroy stops the current page, and nulling the field makes a
        // repeated call skip this block; all of it runs before super.onDestroy.
        if (webview != null) {
            webview.clearHistory();
            webview.clearCache(true);
            webview.loadUrl("about:blank");
            webview.freeMemory();
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
