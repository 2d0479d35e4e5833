// Stand-in for com.tencent.smtt.sdk.WebChromeClient (Tencent X5 SDK, not served): the default
// browser-chrome behaviour; no hook is overridden by the app.
package com.tencent.smtt.sdk;

public class WebChromeClient {
}
