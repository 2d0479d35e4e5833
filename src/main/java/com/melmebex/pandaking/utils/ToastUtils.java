/*
 * Shows a short toast with the application object from PandaApplication.getInstance() as context,
 * so no activity is needed; null or empty text shows nothing.
 */
package com.melmebex.pandaking.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.melmebex.pandaking.base.PandaApplication;

/**
 * 使用应用 Context 弹出短提示
 */
public class ToastUtils {

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(PandaApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
