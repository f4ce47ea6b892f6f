package com.braviro.study.util;

import com.google.gson.Gson;

/**
 * JSON 转换工具
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    /**
     * Parses json into cls. Gson reports malformed input with unchecked exceptions only, so callers
     * inside a Runnable need no try.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        // A null or empty json string gives null, not an exception.
        return gson.fromJson(json, cls);
    }
}
