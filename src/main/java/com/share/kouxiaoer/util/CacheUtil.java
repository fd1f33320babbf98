/*
 * Lazily creates one shared instance backed by the private "cache_user" preferences and stores the
 * current UserSession user there as JSON. save writes null when no user is set, clear removes
 * every key, and init simply saves. Writes use apply, so they finish asynchronously.
 */
package com.share.kouxiaoer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.share.kouxiaoer.UserSession;

/**
 * 登录用户的本地缓存：登录或办卡登录后保存当前用户，退出登录时清除
 */
public class CacheUtil {
    private static final String PREFS = "cache_user";
    private static final String KEY_USER = "user";
    private static CacheUtil instance;

    private final SharedPreferences prefs;

    private CacheUtil(Context context) {
        // The application context is stored, so the shared instance does not hold on to the
        // caller's activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls still create only one instance; later calls ignore
     * their context argument.
     */
    public static synchronized CacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CacheUtil(context);
        }
        return instance;
    }

    public void init() {
        save();
    }

    public void save() {
        prefs.edit().putString(KEY_USER, UserSession.getUser() == null ? null : JsonUtil.getGson().toJson(UserSession.getUser())).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
