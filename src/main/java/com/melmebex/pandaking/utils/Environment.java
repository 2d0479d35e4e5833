/*
 * Reports debug state two ways: from the logging level, and from whether the app's Umeng channel
 * equals SOURCE_FOR_DEBUG.
 */
package com.melmebex.pandaking.utils;

import com.melmebex.pandaking.base.PandaApplication;
import com.umeng.analytics.AnalyticsConfig;

public class Environment {
	/**
	 * 用于不同的打包，需要 发送debug日志
	 */
	public static final String SOURCE_FOR_DEBUG = "aatest";
	
	/**
	 * 是否调试模式
	 * @return true 为调试模式
	 */
	public static boolean isDebug() {
		return Log.LEVEL < Integer.MAX_VALUE;
	}
	
	public static boolean isDebugSource() {
		String umengChannel = AnalyticsConfig.getChannel(PandaApplication.getInstance());
		return SOURCE_FOR_DEBUG.equals(umengChannel);
	}
}
