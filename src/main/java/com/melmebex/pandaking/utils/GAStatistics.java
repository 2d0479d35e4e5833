/*
 * Forwards page and event tracking to Umeng's MobclickAgent; page starts also feed
 * CrashReportHelper's page history, so crash reports list recent screens.
 */
package com.melmebex.pandaking.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 分析
 */
public class GAStatistics {
	private static final String TAG = GAStatistics.class.getSimpleName();
	private static final String PACKAGE_NAME = "com.melmebex.pandaking.";
	
	public static void pageViewStart(Context ctx, String screenTitle) {
		// Strips every occurrence of the package prefix, so com.melmebex.pandaking.ui.Main is
		// tracked as ui.Main; a null title throws here.
		screenTitle = screenTitle.replace(PACKAGE_NAME, "");
		MobclickAgent.onPageStart(screenTitle);
		CrashReportHelper.putUrlSchema(screenTitle);
		Log.d(TAG, screenTitle);
	}
	
	public static void pageViewEnd(Context ctx, String screenTitle) {
		screenTitle = screenTitle.replace(PACKAGE_NAME, "");
		MobclickAgent.onPageEnd(screenTitle);
		Log.d(TAG, screenTitle);
	}
	
	public static void onPageViewResume(Context ctx) {
		MobclickAgent.onResume(ctx);
	}
	
	public static void onPageViewPause(Context ctx) {
		MobclickAgent.onPause(ctx);
	}
	
	public static void event(Context ctx, String action) {
		MobclickAgent.onEvent(ctx, action);
	}
	
	public static void event(Context ctx, String action, String label) {
		// A null or empty label falls back to the action-only event.
		if (TextUtils.isEmpty(label)) {
			event(ctx, action);
		} else {
			MobclickAgent.onEvent(ctx, action, label);
		}
		
	}
	
	public static void event(Context ctx, String action, Map<String, String> labels) {
		// Delegates with an empty label to the four-argument form.
		event(ctx, action, "", labels);
	}
	
	public static void event(Context ctx, String action, String label, Map<String, String> labels) {
		// Only the action and the labels map reach onEvent.
		MobclickAgent.onEvent(ctx, action, labels);
	}
}
