/*
 * Forwards to android.util.Log only when LEVEL is at or below the message's priority, so lowering
 * LEVEL turns logging on.
 */
package com.melmebex.pandaking.utils;

/**
 * android.util.Log 的包装，只输出级别不低于 LEVEL 的日志；LEVEL 为 Integer.MAX_VALUE 时（发布版）不输出
 */
public class Log {

    /**
     * LEVEL android.util.Log.DEBUG enables all three methods; ERROR enables only e.
     */
    public static int LEVEL = Integer.MAX_VALUE;

    private static final String TAG = "pandaking";

    public static void d(String tag, String msg) {
        if (LEVEL <= android.util.Log.DEBUG) {
            // String.valueOf turns a null msg into "null" before it is logged.
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (LEVEL <= android.util.Log.INFO) {
            android.util.Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (LEVEL <= android.util.Log.ERROR) {
            android.util.Log.e(TAG, String.valueOf(msg));
        }
    }
}
