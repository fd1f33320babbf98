/*
 * Parses yyyy-MM-dd dates such as birthdays and uses the current time instead of failing.
 */
package com.share.kouxiaoer.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 生日等日期（yyyy-MM-dd）的解析
 */
public class DateUtil2 {
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 解析失败时为当前时间
     */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            // Both unparseable text and null text end up here, so toMillis returns the present
            // moment for them rather than 0.
            return new Date();
        }
    }

    public static long toMillis(String date) {
        return parse(date, DATE_FORMAT).getTime();
    }
}
