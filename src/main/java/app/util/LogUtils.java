/*
 * Wraps android.util.Log so that output is written only while ENABLED is true. The longer names
 * forward to the one-letter methods.
 */
package app.util;

import android.util.Log;

/**
 * 日志工具，ENABLED 为 false 时不输出
 */
public class LogUtils {
    /**
     * Public and mutable, and read on every call, so changing it takes effect on the next log
     * call.
     */
    public static boolean ENABLED = true;

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        // String.valueOf turns a null tag or message into the text "null", so a null argument is
        // logged rather than passed to Log.
        if (ENABLED) Log.v(String.valueOf(tag), String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (ENABLED) Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (ENABLED) Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (ENABLED) Log.w(String.valueOf(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (ENABLED) Log.e(String.valueOf(tag), String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        if (ENABLED) Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
