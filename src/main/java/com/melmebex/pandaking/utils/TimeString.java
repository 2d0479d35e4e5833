/*
 * Builds a millisecond timestamp string; the static last value, guarded by the class lock, makes
 * each result later than the previous one.
 */
package com.melmebex.pandaking.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeString {

    private static long last;

    /**
     * 当前时间，精确到毫秒，例如 20170518143005123，用作临时文件名。
     * 同一毫秒内的多次调用顺延 1 毫秒，保证每次的结果不同
     */
    public static synchronized String getTimeString() {
        // If the clock moves backwards, last + 1 still wins, e.g. last 1000 and clock 990 give
        // 1001.
        last = Math.max(System.currentTimeMillis(), last + 1);
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date(last));
    }
}
