/*
 * Turns a millisecond timestamp into a relative Chinese label by comparing it with the current
 * clock, and formats dates as text with a new SimpleDateFormat on each call.
 */
package com.veltano.nativegab.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {
    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 计算相对时间: 刚刚, x分钟前, x小时前, x天前; 30天及以上(或将来的时间)显示日期
     *
     * @param time 毫秒时间戳
     */
    public static String CalculateTime(long time) {
        long diff = System.currentTimeMillis() - time;
        // The date is rendered in the device's default time zone.
        if (diff < 0 || diff >= 30 * DAY) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
        }
        // Each upper bound is exclusive: exactly 60,000 ms gives "1分钟前", not "刚刚".
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            // Integer division floors the count, e.g. 90 minutes is 5,400,000 ms, below DAY, and
            // 5,400,000 / HOUR yields "1小时前".
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatYMDHMS(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
