/*
 * Static helpers for strings and dates: formatting the current time, parsing "yyyy-MM-dd HH:mm:ss"
 * text into a Calendar, checking for empty or digit-only strings, copying, and turning a string
 * into an underscore-separated name.
 */
package com.share.uitool.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 字符处理类
 */
public class StringUtil {
    /** 匹配数字的正则表达式 **/
    public final static String REG_DIGIT = "[0-9]*";

    public final static String TIME_SIMPLE = "yyyy-MM-dd HH:mm:ss";

    /**
     * Used only by getCurrentTime; timeToCalendar builds its own formatter with the default
     * locale.
     */
    private static SimpleDateFormat format = new SimpleDateFormat(TIME_SIMPLE,
            Locale.CHINA);

    /**
     * 根据系统时间返回时间字符串
     * 
     * @return yyyy-MM-dd HH:mm:ss
     * 
     */
    public static String getCurrentTime() {
        Date date = new Date();
        return format.format(date);
    }

    /**
     * 字符串 空值判断
     * 
     * @param str
     *            字符串
     * @return boolean true空
     *         <p>
     *         null "" return true</p>
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0 || str.equals("") || str == ""
                || str == "0";
    }

    /**
     * 复制字符串对象
     * 
     * @param string
     * @return
     */
    public static String copy(String string) {
        if (string == null)
            return null;
        return new String(string);
    }

    /**
     * dateString format：yyyy-MM-dd HH:mm:ss
     * 
     * @param dateString
     * @return
     */
    public static Calendar timeToCalendar(String dateString) {
        SimpleDateFormat sf = new SimpleDateFormat(TIME_SIMPLE);
        Calendar calendar = Calendar.getInstance();

        try {
            Date date = sf.parse(dateString);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // When parsing fails, the result is the current date and time with the day set to 1.
            // For example, on the 17th it returns the 1st of this month at the present time.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        return calendar;
    }

    public static String getHashName(String string) {
        if (string == null)
            return "NULL";
        // Each of / \ . : * , ? becomes '_', then each non-overlapping pair of underscores is
        // merged in one pass: "a/.b" gives "a__b" and then "a_b".
        return string.replaceAll("[/\\\\.:*,?]", "_").replaceAll("[_][_]", "_");
    }

    public static boolean isDigit(String str) {
        // matches needs the whole string to be digits, so "123" gives true and "12a" gives false;
        // a null argument throws NullPointerException.
        return str.matches(REG_DIGIT);
    }

}
