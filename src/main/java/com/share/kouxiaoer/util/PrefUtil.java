/*
 * Reads and writes private SharedPreferences files by file name and key. A string list is stored
 * as the text of one JSON array in its original order, and read back into a new ArrayList. The
 * ...List and ...StringList methods are aliases of saveList and getList.
 */
package com.share.kouxiaoer.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 读写，字符串列表按顺序存为 JSON 数组
 */
public class PrefUtil {

    private static SharedPreferences prefs(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String name, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without returning a result.
        prefs(context, name).edit().putString(key, value).apply();
    }

    public static void clear(Context context, String name) {
        prefs(context, name).edit().clear().apply();
    }

    public static void saveList(Context context, String name, String key, List<String> list) {
        JSONArray array = new JSONArray();
        // A null list is saved as "[]", so it reads back as an empty list, not as missing.
        if (list != null) {
            for (String s : list) array.put(s);
        }
        putString(context, name, key, array.toString());
    }

    public static void putStringList(Context context, String name, String key, List<String> list) {
        saveList(context, name, key, list);
    }

    /**
     * 没有保存过时为空列表
     */
    public static ArrayList<String> getList(Context context, String name, String key) {
        ArrayList<String> list = new ArrayList<>();
        // A missing key gives null, and the method returns the empty list.
        String json = prefs(context, name).getString(key, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
            } catch (JSONException e) {
                // Text that is not a JSON array yields an empty list instead of an exception,
                // dropping any items added before the error.
                list.clear();
            }
        }
        return list;
    }

    public static ArrayList<String> getStringList(Context context, String name, String key) {
        return getList(context, name, key);
    }
}
