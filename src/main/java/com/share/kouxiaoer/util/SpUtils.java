/*
 * Wraps one named private SharedPreferences file for string and boolean values, with writes
 * committed through apply.
 */
package com.share.kouxiaoer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file: strings and booleans by key.
 */
public class SpUtils {
    /**
     * Public, so callers can read or edit the underlying preferences directly.
     */
    public final SharedPreferences preferences;

    private SpUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SpUtils getInstance(Context context, String name) {
        // Each call builds a new wrapper, but Android returns the same SharedPreferences object
        // for the same name within a process, so wrappers see each other's writes.
        return new SpUtils(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * The stored string, or null when the key is not set.
     */
    public String getValue(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply makes the value readable at once and saves it to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
