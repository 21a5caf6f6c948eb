/*
 * Parses JSON text into a class or a generic type through one shared Gson instance. The JSONObject
 * overload turns the object back into text first and parses that.
 */
package com.melrivex.zgsc.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * Gson解析工具
 */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(JSONObject json, Class<T> clazz) {
        return GSON.fromJson(json.toString(), clazz);
    }

    /**
     * The TypeToken keeps the generic argument; for example, new TypeToken<List<Foo>>(){} yields a
     * list of Foo rather than of maps.
     */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        return GSON.fromJson(json, type.getType());
    }
}
