// Stand-in for com.growingio.android.sdk.agent.VdsAgent (GrowingIO SDK, not served): records
// nothing. The calls that wrap a platform call (showAtLocation, setWebChromeClient) make that call.
package com.growingio.android.sdk.agent;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;

/**
 * The tracking hooks have empty bodies and record nothing, unlike the GrowingIO SDK, which reports
 * these events for analytics. showAtLocation and setWebChromeClient still make the platform call
 * they wrap.
 */
public class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onGroupClick(Object listener, ExpandableListView parent, View view, int groupPosition, long id) {
    }

    public static void onChildClick(Object listener, ExpandableListView parent, View view, int groupPosition,
                                    int childPosition, long id) {
    }

    public static void handleClickResult(Boolean result) {
    }

    public static void onStopTrackingTouch(Object listener, SeekBar seekBar) {
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public static void setWebChromeClient(android.webkit.WebView webView, android.webkit.WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public static void setWebChromeClient(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.sdk.WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}
