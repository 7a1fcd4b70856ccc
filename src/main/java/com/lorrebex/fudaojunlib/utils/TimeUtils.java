/*
 * Formats the current time as text and maps a yyyy-MM-dd date to its Chinese weekday name, using
 * Locale.CHINA throughout.
 */
package com.lorrebex.fudaojunlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式工具
 */
public class TimeUtils {

    /**
     * Ordered Sunday first, to match Calendar.DAY_OF_WEEK, where Sunday is 1.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getFullDate() {
        // A new formatter is made on every call, so none is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间，yyyyMMddHHmmss（用作文件名）
     */
    public static String getNowYMDHMSFormateStr() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * yyyy-MM-dd 对应的星期，如 "周一"；无法解析时返回空串
     */
    public static String getDayInWeek(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            // DAY_OF_WEEK runs 1 to 7, so subtracting 1 gives index 0 to 6.
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }
}
