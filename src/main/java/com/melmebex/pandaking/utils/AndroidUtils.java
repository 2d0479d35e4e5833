/*
 * Reads the app's own package info and a device identifier from system services. Each returns a
 * fallback value instead of throwing when the data cannot be read.
 */
package com.melmebex.pandaking.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class AndroidUtils {

    public static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure a blank PackageInfo is returned, so versionName is then null and
            // versionCode is 0.
            return new PackageInfo();
        }
    }

    public static String versionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int versionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * 没有读取手机状态的权限或没有电话功能时返回空串
     */
    public static String imei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 设备标识：优先 IMEI，取不到时用 ANDROID_ID
     */
    public static String getDeviceId(Context context) {
        String id = imei(context);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // ANDROID_ID may itself be null, so the result is at worst empty and never null.
        return id == null ? "" : id;
    }
}
