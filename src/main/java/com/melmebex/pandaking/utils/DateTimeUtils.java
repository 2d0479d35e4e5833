/*
 * Provides time helpers: a wall clock corrected by the offset from an HTTP Date header, countdowns
 * pinned to the elapsed-time clock, and text for timestamps and durations. setHttpResponseDate
 * stores the offset that currentTimeMillis and currentTime add.
 */
package com.melmebex.pandaking.utils;

import android.os.SystemClock;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class DateTimeUtils {
    
    /**
     * pandaol时间0点
     */
    public static final long RELEASE_ZERO_TIMESTAMP = 1298908800000L;
    
    /**
     * Server time minus device time in ms; 0 until an accepted Date header arrives.
     */
    private static long TIME_CALIBRATOR = 0;

    /** When each countdown entry ends, on the elapsed-time clock, from the first time it is seen. */
    private static final Map<Object, Long> END_TIMES = new WeakHashMap<>();

    /**
     * The time left on entry's countdown, which had leftTime ms to go when entry was first seen. A
     * row bound again after its timer was cancelled counts on from the clock, not from the last
     * value its timer stored.
     */
    public static long leftTimeNow(Object entry, long leftTime) {
        // Keys are held weakly, so an end time disappears once its entry is unreachable; later
        // leftTime arguments are ignored. Example: first seen with 5000 at elapsed 100000 sets end
        // 105000, giving 2000 at 103000 and 0 from 105000.
        Long endTime = END_TIMES.get(entry);
        if (endTime == null) {
            endTime = SystemClock.elapsedRealtime() + leftTime;
            END_TIMES.put(entry, endTime);
        }
        return Math.max(0, endTime - SystemClock.elapsedRealtime());
    }
    
    public static void setHttpResponseDate(String date) {
        try {
            DateFormat fmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            Date httpDate = fmt.parse(date.trim());
            // Earlier dates leave the offset unchanged; parse failures, including a null header,
            // are swallowed.
            if (httpDate.getTime() >= RELEASE_ZERO_TIMESTAMP) {
                TIME_CALIBRATOR = (httpDate.getTime() - System.currentTimeMillis());
            }
        } catch (Exception e) {}
        catch (Error e) {}
    }
    
    public static long currentTimeMillis() {
        return System.currentTimeMillis() + TIME_CALIBRATOR;
    }
    
    public static String currentTime(String formatPattern) {
    	String result = "";
    	try {
    		// An invalid pattern throws inside the try and yields an empty string.
    		SimpleDateFormat fmt = new SimpleDateFormat(formatPattern);
            result = fmt.format(new Date(DateTimeUtils.currentTimeMillis()));
		} catch (Exception e) {
		}
        return result;
    }
    
    /*
     * get the date and time
     */
    public static String getDateString(long time) {
        if(time <= 0)
        {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String times = formatter.format(new Date(time));
        return times;
    }
    
    /**
     * 时间转换，小于24小时以h:m:s显示，大于24小时显示xx天 h:m:s
     */
    public static String getLeftString(long t) {
        // temp keeps the original ms for the one-day check. Example: 90061000 gives 1天 01:01:01,
        // while 3725000 gives 01:02:05.
        long temp = t;
        
        t /= 1000;
        int sec = (int) (t % 60);
        t /= 60;
        int min = (int) (t % 60);
        t /= 60;
        int hour = (int) (t % 24);
        long days = t / 24;
        
        String ss = "" + sec;
        if (sec < 10) {
            ss = "0" + ss;
        }
        
        String time = "";
        String sm = "" + min;
        if (min < 10) {
            sm = "0" + sm;
        }
        
        String sh = "" + hour;
        if (hour < 10) {
            sh = "0" + sh;
        }
        if (temp < 1000 * 60 * 60 * 24) {
            time = sh + ":" + sm + ":" + ss;
        }
        else {
            time = days + "天" + " " + sh + ":" + sm + ":" + ss;
        }
        return time;
    }
    
    //获得包含百分秒的时间
    public static String getLeftStringHm(long t) {
        long temp = t;
        
        // Hundredths come from the last three digits: 65430 ms gives 43 and 65 s gives 01:05, so
        // it shows 01:05:43 as mm:ss:hundredths.
        int bsec = (int) ((t % 1000) / 10);
        t /= 1000;
        int sec = (int) (t % 60);
        t /= 60;
        int min = (int) (t % 60);
        t /= 60;
        int hour = (int) (t % 24);
        long days = t / 24;
        
        String time = "";
        String sbsec= ""+bsec;
        if (bsec < 10){
        	sbsec = "0" + sbsec;
        }
        String ss = "" + sec;
        if (sec < 10) {
            ss = "0" + ss;
        }
        
        String sm = "" + min;
        if (min < 10) {
            sm = "0" + sm;
        }
        
        String sh = "" + hour;
        if (hour < 10) {
            sh = "0" + sh;
        }
        
        if (temp < 1000 * 60 * 60) {
            time = sm + ":" + ss + ":" + sbsec;
        }
        else if (temp < 1000 * 60 * 60 * 24) {
            // From one hour to a day hundredths are dropped; from a day on, units are spelled out.
            time = sh + ":" + sm + ":" + ss;
        }
        else {
            time = days + "天" + sh + "小时" + sm + "分" + ss + "秒";
        }
        return time;
    }

}
