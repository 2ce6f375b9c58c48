package com.lib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.common.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/** Typed reads and writes on one named preferences file, one instance per file name. */
public final class SpUtils {

    private static final Map<String, SpUtils> INSTANCES = new HashMap<>();

    private final String name;

    private SpUtils(String name) {
        this.name = name;
    }

    public static synchronized SpUtils getInstance(String name) {
        SpUtils sp = INSTANCES.get(name);
        if (sp == null) {
            sp = new SpUtils(name);
            INSTANCES.put(name, sp);
        }
        return sp;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
