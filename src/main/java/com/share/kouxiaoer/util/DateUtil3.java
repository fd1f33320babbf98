/*
 * Formats and parses dates with fresh Chinese-locale SimpleDateFormat instances, and does day
 * arithmetic through the default Calendar. parse is the single parser behind every parse and
 * millisecond helper, and it returns null on failure. parseToMillis turns that null into 0, which
 * daysBetween, DateUtil and TimeUtils build on. getWeekOfDate and getNextDay feed getDateList,
 * which builds consecutive DateInfo entries for day pickers.
 */
package com.share.kouxiaoer.util;

import com.share.kouxiaoer.model.DateInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期的格式化、解析与日期列表（旧版预约与办卡页面）
 */
public class DateUtil3 {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return format(date, DATE);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * 按 pattern 解析，失败时为 null
     */
    public static Date parse(String text, String pattern) {
        // SimpleDateFormat.parse throws NullPointerException on null, and only ParseException is
        // caught below, so null must be screened out first.
        if (text == null) return null;
        try {
            // DateFormat.parse reads from the start and ignores trailing text, so "2024-05-01
            // 08:30" with yyyy-MM-dd gives midnight of that day.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    public static Date parseDate(String text) {
        return parse(text, DATE);
    }

    public static Date parseDateTime(String text) {
        return parse(text, DATE_TIME);
    }

    /**
     * 解析失败时为 0
     */
    public static long parseToMillis(String text, String pattern) {
        Date date = parse(text, pattern);
        return date == null ? 0 : date.getTime();
    }

    public static long toMillis(String text, String pattern) {
        return parseToMillis(text, pattern);
    }

    /**
     * 日期时间 "yyyy-MM-dd HH:mm:ss" 的时间部分 "HH:mm:ss"；不是这种格式时原样返回
     */
    public static String toTimeString(String dateTime) {
        Date date = parseDateTime(dateTime);
        // "2024-05-01 08:30:15" gives "08:30:15", while "08:30" fails the full pattern and comes
        // back as is.
        return date == null ? dateTime : format(date, "HH:mm:ss");
    }

    private static Calendar calendar(Date date) {
        // Uses the default time zone and locale, so the field getters below follow the device
        // settings.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /**
     * 月份从 0 开始
     */
    public static int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH);
    }

    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfMonth(Date date) {
        return getDay(date);
    }

    /**
     * 今天起第 days 天的此刻（负数为之前）
     */
    public static Date getDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls over months and years, so adding 1 on 31 January gives 1 February at the
        // same time of day.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date getDate(int days) {
        return getDay(days);
    }

    public static Date getNextDay(Date date) {
        Calendar calendar = calendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * 星期几的文字，如 "一"，星期日为 "日"
     */
    public static String getWeekOfDate(Date date) {
        // A Wednesday has DAY_OF_WEEK 4, which gives index 3, "三". A Sunday gives index 0, "日".
        return WEEK[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 从 start 起连续 count 天
     */
    public static List<DateInfo> getDateList(Date start, int count) {
        List<DateInfo> list = new ArrayList<>();
        Date date = start;
        // A count of zero or less gives an empty list. Each step keeps the time of day of start
        // and moves forward one calendar day.
        for (int i = 0; i < count; i++) {
            list.add(new DateInfo(date, getWeekOfDate(date)));
            date = getNextDay(date);
        }
        return list;
    }

    /**
     * 两个日期（yyyy-MM-dd）相隔的天数
     */
    public static int daysBetween(String from, String to) {
        // "2024-03-01" to "2024-03-04" is 259200000 ms divided by 86400000, giving 3. A reversed
        // order gives a negative number, and any partial day is truncated.
        return (int) ((parseToMillis(to, DATE) - parseToMillis(from, DATE)) / (24L * 60 * 60 * 1000));
    }

    public static boolean isBefore(Date a, Date b) {
        // Either date being null gives false instead of an exception. The same holds for
        // isOnOrBefore, which also accepts equal dates.
        return a != null && b != null && a.before(b);
    }

    public static boolean isOnOrBefore(Date a, Date b) {
        return a != null && b != null && !a.after(b);
    }
}
