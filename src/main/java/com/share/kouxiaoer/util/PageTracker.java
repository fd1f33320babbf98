/*
 * Records page enters and exits and foreground or background changes, writing them as debug log
 * lines. All state is static and shared by every caller. Nothing is logged until
 * setPrintLog(true), and setLogDisabled(true) suppresses output regardless. reportLog and
 * inBackground only add tags to each line.
 */
package com.share.kouxiaoer.util;

import android.content.Context;

import app.util.LogUtils;

/**
 * 页面访问统计：记下页面的进入与离开、应用的前后台，printLog 时写日志。
 * 没有统计服务可上报，reportLog 只记下开关。
 */
public class PageTracker {
    private static final String TAG = "PageTracker";
    /**
     * The four flags start false, so by default every call is silent.
     */
    private static boolean printLog;
    private static boolean logDisabled;
    private static boolean reportLog;
    private static boolean inBackground;

    public static void init(Context context) {
        log("init " + context.getPackageName());
    }

    public static void register(Context context) {
        log("register " + context.getClass().getSimpleName());
    }

    public static void setPrintLog(boolean value) {
        printLog = value;
    }

    public static void setLogDisabled(boolean value) {
        logDisabled = value;
    }

    public static void setReportLog(boolean value) {
        reportLog = value;
    }

    public static void setInBackground(boolean value) {
        inBackground = value;
        // Each change is itself logged, tagged with the new state.
        log(value ? "background" : "foreground");
    }

    public static void setInForeground(boolean value) {
        // Inverts the flag, so setInForeground(true) records background false.
        setInBackground(!value);
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        log("page start " + page);
    }

    public static void onPageEnd(String page) {
        log("page end " + page);
    }

    public static void trackPageStart(String page) {
        onPageStart(page);
    }

    public static void trackPageEnd(String page) {
        onPageEnd(page);
    }

    private static void log(String msg) {
        if (printLog && !logDisabled) {
            // With reportLog false and inBackground true, onResume from MainActivity logs "resume
            // MainActivity (not reported) [bg]".
            LogUtils.d(TAG, msg + (reportLog ? "" : " (not reported)") + (inBackground ? " [bg]" : ""));
        }
    }
}
