/*
 * Routes debug, info and error messages to android.util.Log, under a fixed default tag or a given
 * one. All of them are gated by the DEBUG flag.
 */
package com.share.uitool.base;

/**
 * 日志输出，DEBUG 为 false 时不输出
 */
public class Log {
    /**
     * DEBUG is public and mutable, and each call reads it at call time, so switching it takes
     * effect immediately.
     */
    public static boolean DEBUG = true;

    private static final String TAG = "kouxiaoer";

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        // String.valueOf turns a null message into "null" so it can be logged safely.
        if (DEBUG) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (DEBUG) android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (DEBUG) android.util.Log.e(tag, String.valueOf(msg));
    }
}
