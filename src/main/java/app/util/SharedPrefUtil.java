/*
 * Wraps one named private preferences file. of() creates the wrapper, and the put and get
 * overloads choose the value type from their arguments.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：SharedPrefUtil.of(context, name).put(key, value) / get(key, default)
 */
public class SharedPrefUtil {
    /**
     * Each put opens its own editor and calls apply(), so the write reaches disk asynchronously
     * but get sees it at once.
     */
    private final SharedPreferences prefs;

    private SharedPrefUtil(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefUtil of(Context context, String name) {
        return new SharedPrefUtil(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String get(String key) {
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }

    public String get(String key, String defValue) {
        // Reading a key with a different type than the one stored throws ClassCastException.
        return prefs.getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long get(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }
}
