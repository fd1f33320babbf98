/*
 * Turns a comment time "yyyy-MM-dd HH:mm:ss" into epoch milliseconds through DateUtil3.
 */
package com.share.kouxiaoer.util;

/**
 * 评论时间的换算
 */
public class TimeUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为毫秒，失败时为 0
     */
    public static long str2Long(String time) {
        return DateUtil3.parseToMillis(time, "yyyy-MM-dd HH:mm:ss");
    }
}
