/*
 * Shows a consultation timer as minutes and seconds.
 */
package com.share.kouxiaoer.util;

import java.util.Locale;

/**
 * 咨询计时的显示
 */
public class TimeFormatter {

    /**
     * 秒数显示为 "mm:ss"，如 75 给出 "01:15"
     */
    public static String format(int seconds) {
        // Minutes are not wrapped into hours, so 3725 seconds shows as "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
