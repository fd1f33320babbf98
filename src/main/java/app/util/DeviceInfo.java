/*
 * Reports the OS version, brand, manufacturer and model from Build. It also keeps one random UUID
 * in a private preferences file, created the first time it is requested.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

/**
 * 设备信息：系统版本、品牌型号，以及首次使用时生成并保存的设备 uuid
 */
public class DeviceInfo {
    private static final String PREFS = "device_info";
    private static final String KEY_UUID = "uuid";

    /**
     * Synchronized so that two threads asking at the same moment cannot each create and store a
     * different UUID. apply() writes to disk asynchronously, but later reads see the new value at
     * once.
     */
    public static synchronized String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
