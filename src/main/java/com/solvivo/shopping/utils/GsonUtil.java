/*
 * Holds one shared Gson for turning JSON into beans and beans into JSON.
 */
package com.solvivo.shopping.utils;

import com.google.gson.Gson;

public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static <T> T getBean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Package-private, for helpers in this package such as SharedPreferencesHelper.
     */
    static String toJson(Object bean) {
        return GSON.toJson(bean);
    }
}
