/*
 * Static pass-throughs to the Umeng analytics SDK: UMConfigure handles initialization, logging and
 * process events, and MobclickAgent handles page and session tracking, crash capture and error
 * reports.
 */
package app.helper;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 统计分析相关工具类（友盟）
 */
public class AnalyticsHelper {
    public static void setPageCollectionMode(MobclickAgent.PageMode type) {
        MobclickAgent.setPageCollectionMode(type);
    }

    /**
     * Pair with trackPageEnd using the same tag so the SDK can time the page.
     */
    public static void trackPageStart(String tag) {
        MobclickAgent.onPageStart(tag);
    }

    public static void enableProcessEvent(boolean enable) {
        UMConfigure.setProcessEvent(enable);
    }

    public static void initAnalytics(Context context, String key, String channel) {
        // Registers the device as a phone with the given key and channel, and passes null for the
        // push secret.
        UMConfigure.init(context, key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void trackResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void enableCrashReporting(boolean enable) {
        MobclickAgent.setCatchUncaughtExceptions(enable);
    }

    public static void enableLogging(boolean enable) {
        UMConfigure.setLogEnabled(enable);
    }

    public static void reportError(Context context, String category) {
        MobclickAgent.reportError(context, category);
    }

    public static void trackPageEnd(String tag) {
        MobclickAgent.onPageEnd(tag);
    }

    public static void trackPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
