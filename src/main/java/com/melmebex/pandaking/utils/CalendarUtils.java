/*
 * Turns a Date or epoch-millisecond timestamp into Chinese weekday text, alone or after a
 * yyyy.MM.dd date, using the default Calendar and time zone.
 */
package com.melmebex.pandaking.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
	
	/** 
     *  根据一个日期，返回是星期几的字符串 ，通过中文
     */  
    public static String getWeekOfDate(Date date) {  
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};  
        Calendar calendar = Calendar.getInstance();  
        String week = "";
        if (date != null) {
        	calendar.setTime(date);
        	// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        	// array from Sunday; a Tuesday gives 3 - 1 = 2. A null date returns the empty string.
        	int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;  
        	if (w < 0) 
        		w = 0;  
        	week = weekOfDays[w];
        }
        return week;  
    }  
    
    /**
     * 获取 年月日 + 星期 的字符串，例如：2014.09.09 星期二
     */
    public static String getDayAndWeek(long timestamp) {
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
    	String times = formatter.format(new Date(timestamp));
    	return times + " " + CalendarUtils.getWeekOfDate(new Date(timestamp));
    }
}
