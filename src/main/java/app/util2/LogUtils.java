/*
 * Static logging methods for errors, debug and info messages; every body is empty, so calls return
 * at once with no output.
 */
package app.util2;

public class LogUtils {
    public static void logError(Throwable e) {
    }

    public static void logError(String tag, Throwable e) {
    }

    public static void logError(String tag, String info) {
    }

    public static void logDebug(String tag, String info) {
    }

    public static void logInfo(String tag, String info) {
    }
}
