/*
 * Reads screen width, the app's version name, network availability and a device model string for
 * the older pages. The version lookup returns an empty string when the package information is
 * unavailable.
 */
package com.share.kouxiaoer.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.util.DeviceInfo;

import com.share.uitool.base.NetUtils;

/**
 * 屏幕宽度、版本与网络状态（旧版页面）
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        // Width in pixels of the current display metrics, which changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null here makes getVersionName return "" instead of throwing.
            return null;
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetUtils.isNetworkAvailable(context);
    }

    /**
     * 设备型号，消息查询时上报
     */
    public static String getMCode() {
        // The manufacturer and model joined by an underscore.
        return DeviceInfo.getManufacturer() + "_" + DeviceInfo.getModel();
    }
}
