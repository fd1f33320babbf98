/*
 * Converts visit dates and times between text, Date and epoch milliseconds for the older booking
 * pages. Most of the parsing, the weekday text and the day lists are handed to DateUtil3. Parse
 * helpers report failure as null or 0 instead of throwing. Each formatter this class creates is a
 * fresh SimpleDateFormat with the Chinese locale, so no formatter state is shared between calls.
 */
package com.share.kouxiaoer.util;

import com.share.kouxiaoer.model.DateInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 就诊日期与时间的换算（旧版挂号页面）
 */
public class DateUtil {
    /** 一天的毫秒数 */
    public static final long dateMills = 24L * 60 * 60 * 1000;

    private static final String DATE = "yyyy-MM-dd";

    public static String DateToString(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * 星期几的文字，如 "一"
     */
    public static String DateToWeek(Date date) {
        return DateUtil3.getWeekOfDate(date);
    }

    /**
     * "yyyy-MM-dd" 开头的就诊日期转为 Date，失败时为 null
     */
    public static Date reverse2Date(String date) {
        return DateUtil3.parse(date, DATE);
    }

    /**
     * Reads only the leading yyyy-MM-dd part and returns 0 when the text is null or does not
     * parse.
     */
    public static long dateToMills(String date) {
        return DateUtil3.parseToMillis(date, DATE);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"（或 "yyyy-MM-dd HH:mm"）转为毫秒，失败时为 0
     */
    public static long toMillis(String dateTime) {
        // Tries the pattern with seconds first. A 0 result counts as failure, so "2024-05-01
        // 08:30" falls through to the minute pattern.
        long millis = DateUtil3.parseToMillis(dateTime, "yyyy-MM-dd HH:mm:ss");
        return millis != 0 ? millis : DateUtil3.parseToMillis(dateTime, "yyyy-MM-dd HH:mm");
    }

    public static long parseTime(DateFormat format, String text) {
        try {
            // Uses the caller's DateFormat as given, so that format's leniency and time zone
            // apply.
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String format(String pattern, Date date) {
        // A null date gives an empty string instead of an exception.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 时间文字（"HH:mm:ss" 或 "HH:mm"）按 pattern 重写
     */
    public static String format(String pattern, String time) {
        Date date = DateUtil3.parse(time, "HH:mm:ss");
        // Falls back to the shorter pattern, so both "08:30:00" and "08:30" can be rewritten, for
        // example to "08:30" with pattern HH:mm. Text that fits neither pattern is returned
        // unchanged.
        if (date == null) date = DateUtil3.parse(time, "HH:mm");
        return date == null ? time : format(pattern, date);
    }

    /**
     * 毫秒数换算为整秒的文字
     */
    public static String toElapsedTime(long millis) {
        // Integer division drops the remainder: 1999 ms gives "1", and negative values round
        // toward zero.
        return String.valueOf(millis / 1000);
    }

    public static List<DateInfo> getNextDays(Date start, int count) {
        return DateUtil3.getDateList(start, count);
    }
}
