/*
 * Key-value store over the zgsc_pref preferences file, in which each value is written as one
 * string. Storing a null value removes its key, and an entry that cannot be decoded reads as
 * missing rather than throwing.
 */
package com.melrivex.zgsc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.melrivex.joinxutil.util.XUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 账号等数据的存储（文件zgsc_pref，登出时整体清除）。
 * 所有值（字符串、数字、对象）都以序列化后的Base64文本保存，
 * 因此put/putValue/putObject写入的值可用get/getValue/getString/getObject/getSerialized任一读出。
 * 键：pref_userinfo、pref_userid、pref_company_id、pref_usertype、pref_location。
 */
public final class SharedPrefUtil {
    private static final SharedPrefUtil INSTANCE = new SharedPrefUtil();

    private SharedPrefUtil() {
    }

    public static SharedPrefUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return XUtil.getContext().getSharedPreferences("zgsc_pref", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        // Storing null removes the key, so a later get returns null or the given default.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                // The cast throws ClassCastException for a value that is not Serializable. A
                // Serializable object holding a non-serializable field fails with
                // NotSerializableException, an IOException, which is rethrown below as
                // IllegalArgumentException.
                out.writeObject((Serializable) value);
            }
            // NO_WRAP keeps the text on one line and matches the flag used when decoding.
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot store " + key, e);
        }
    }

    public void putValue(String key, Object value) {
        put(key, value);
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    public Object get(String key) {
        String text = prefs().getString(key, null);
        if (text == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed text, which is why that
        // exception is caught together with the stream and class errors.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            // A corrupt entry, or one whose class can no longer be loaded, reads as absent.
            return null;
        }
    }

    /**
     * 取值，未保存时返回默认值；值按默认值的类型返回
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = get(key);
        // The cast is unchecked, so a stored value whose type differs from the default only fails
        // where the caller uses it. For example, an Integer read through get(key, "") throws
        // ClassCastException at the String assignment.
        return value != null ? (T) value : defaultValue;
    }

    public <T> T getValue(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        // Any stored object becomes text through toString; for example, a stored 5 reads as "5".
        return value != null ? value.toString() : defaultValue;
    }

    public Object getObject(String key) {
        return get(key);
    }

    public Object getSerialized(String key) {
        return get(key);
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in zgsc_pref only; the zgsc_setting file used by SettingSPUtils is a
        // separate file.
        prefs().edit().clear().apply();
    }
}
