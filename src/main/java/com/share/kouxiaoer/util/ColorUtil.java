/*
 * Static helpers that wrap ContextCompat for colors and drawables, and build date and time text on
 * top of DateUtil3. Each date helper checks DateUtil3's result for 0 or null and returns a
 * fallback value instead.
 */
package com.share.kouxiaoer.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.util.Date;
import java.util.Locale;

/**
 * 颜色、图片资源与复诊预约的时间文字（旧版页面）
 */
public class ColorUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 或 "yyyy/MM/dd HH:mm:ss" 转为毫秒，失败时为 0
     */
    public static long parseTime(String dateTime) {
        long millis = DateUtil3.parseToMillis(dateTime, "yyyy-MM-dd HH:mm:ss");
        // The slash format is tried only when the dash format gives 0. A result of 0 from both is
        // returned as is.
        return millis != 0 ? millis : DateUtil3.parseToMillis(dateTime, "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * 剩余秒数显示为 "HH:mm:ss"，已过时为 "00:00:00"
     */
    public static String formatCountdown(long seconds) {
        long s = Math.max(seconds, 0);
        // For example, 3725 seconds gives 01:02:05 (3725/3600 = 1, 3725/60 % 60 = 2, 3725 % 60 =
        // 5). Hours do not wrap, so 90000 seconds shows 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static String formatCountDown(long seconds) {
        return formatCountdown(seconds);
    }

    /**
     * 日期（yyyy-MM-dd）是星期几，如 "星期二"；无法解析时为 ""
     */
    public static String getWeekDay(String date) {
        Date d = DateUtil3.parse(date, "yyyy-MM-dd");
        return d == null ? "" : "星期" + DateUtil3.getWeekOfDate(d);
    }

    /**
     * 日期（yyyy-MM-dd）显示为 "MM月dd日 星期X"
     */
    public static String formatDateTitle(String date) {
        Date d = DateUtil3.parse(date, "yyyy-MM-dd");
        // An unparsable date is returned unchanged.
        return d == null ? date : DateUtil3.format(d, "MM月dd日") + " " + getWeekDay(date);
    }

    /**
     * 时间 time（HH:mm）不晚于 limit（HH:mm），如上午的号源结束于 12:00
     */
    public static boolean isBeforeTime(String time, String limit) {
        Date t = DateUtil3.parse(time, "HH:mm");
        Date l = DateUtil3.parse(limit, "HH:mm");
        // Equal times count as before the limit; if either time cannot be parsed, the result is
        // false.
        return t != null && l != null && !t.after(l);
    }
}
