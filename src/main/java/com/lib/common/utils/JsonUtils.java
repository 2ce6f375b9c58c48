package com.lib.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Objects to JSON and back, over Gson; text that doesn't parse gives null. */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
