// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss; the app's cloud upload host service): the SDK log switch.
package com.alibaba.sdk.android.oss.common;

public class OSSLog {
    private static boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static boolean isEnableLog() {
        return enabled;
    }
}
