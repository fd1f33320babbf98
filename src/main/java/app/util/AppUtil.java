/*
 * Static helpers answer questions about the running app: comparing dotted version strings part by
 * part, checking whether the first foreground process belongs to this package, reading whether
 * notifications are enabled, and looking up a package's versionName through PackageManager. The
 * methods share no state, and getAppVersion only passes the app's own package name to
 * getPackageVersionName.
 */
package app.util;

import android.support.v4.app.NotificationManagerCompat;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

public class AppUtil {

    /**
     * 比较版本号版本高低
     * 此方法中，版本号的格式必须是：?.?.?
     * @param currentVersion 新版本号
     * @param beforeVersion 老版本号
     * @return true 新版本号版本高
     */
    public static boolean isNewerVersion(Context context, String currentVersion, String beforeVersion){
        if(TextUtils.isEmpty(currentVersion)){
            return false;
        }
        if(TextUtils.isEmpty(beforeVersion)){
            return false;
        }

        // Splitting on an escaped dot lets the parts be compared as numbers, so "1.10.0" beats
        // "1.9.5" because 10 > 9. A part that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        String[] beforeVersions = beforeVersion.split("\\.");
        String[] currentVersions = currentVersion.split("\\.");
        if(beforeVersions.length>0 && currentVersions.length>0
                && beforeVersions[0]!=null && currentVersions[0]!=null){
            if(Integer.valueOf(currentVersions[0]) > Integer.valueOf(beforeVersions[0])) {
                return true;
            }else if(Integer.valueOf(currentVersions[0]).equals(Integer.valueOf(beforeVersions[0]))) {
                if(beforeVersions.length>1 && currentVersions.length>1
                        && beforeVersions[1]!=null && currentVersions[1]!=null) {
                    if(Integer.valueOf(currentVersions[1]) > Integer.valueOf(beforeVersions[1])) {
                        return true;
                    }else if(Integer.valueOf(currentVersions[1]).equals(Integer.valueOf(beforeVersions[1]))) {
                        // Reached only when the first two parts are equal. A third part wins only
                        // if it is strictly larger, so equal versions such as "1.2.3" and "1.2.3"
                        // give false.
                        if(beforeVersions.length>2 && currentVersions.length>2) {
                            if(beforeVersions[2]!=null && currentVersions[2]!=null
                                    && Integer.valueOf(currentVersions[2]) > Integer.valueOf(beforeVersions[2])) {
                                return true;
                            }
                        }else if(beforeVersions.length<=2 && currentVersions.length>2) {
                            return true;
                        }

                    }
                }
            }
        }
        return false;
    }

    public static boolean isAppInForeground(Context mContext) {
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasksInfo = activityManager
                .getRunningAppProcesses();
        if (tasksInfo == null) return false;
        if (tasksInfo.size() == 0) return false;
        // The loop stops at the first process with foreground importance and answers by comparing
        // its name to this package. If a different foreground process is listed first, the result
        // is false.
        for (ActivityManager.RunningAppProcessInfo processInfo : tasksInfo) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return processInfo.processName.equals(mContext.getPackageName());
            }
        }
        return false;
    }

    public static boolean isServiceReady(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static String getAppVersion(Context context) {
        return getPackageVersionName(context, context.getPackageName());
    }

    /**
     * Returns null when TextFormatUtils.isEmpty reports the name empty, when the package is not
     * installed, or when PackageManager gives no info. Flag 0 asks for no extra package details.
     */
    public static String getPackageVersionName(Context context, String packageName) {
        if (TextFormatUtils.isEmpty(packageName)) return null;
        try {
            PackageInfo info;
            PackageManager pm = context.getPackageManager();
            info = pm.getPackageInfo(packageName, 0);
            return info != null ? info.versionName : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
