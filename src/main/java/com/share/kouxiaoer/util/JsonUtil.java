/*
 * Parses JSON through one shared Gson instance, plus org.json lookups for single keys. The
 * Gson-backed methods differ only in name, and the two lookups differ in whether the value keeps
 * its type.
 */
package com.share.kouxiaoer.util;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * JSON 解析
 */
public class JsonUtil {
    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T getObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * 取 JSON 对象中 key 的值（数字为 Integer 等），没有时为 null
     */
    public static Object getValue(String json, String key) throws JSONException {
        // opt returns the value with its JSON type, such as Integer, Boolean, String or a nested
        // JSONObject, and null for a missing key. Invalid JSON throws JSONException.
        return new JSONObject(json).opt(key);
    }

    /**
     * 取 JSON 对象中 key 的值的文本
     */
    public static Object getJsonValueByKey(String json, String key) throws JSONException {
        JSONObject object = new JSONObject(json);
        // getString turns non-string values into text, for example 5 into "5". A missing key gives
        // null instead of the JSONException getString would throw.
        return object.has(key) ? object.getString(key) : null;
    }
}
