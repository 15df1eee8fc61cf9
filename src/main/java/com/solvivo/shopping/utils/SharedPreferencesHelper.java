package com.solvivo.shopping.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one object per class, stored as Gson JSON in a private preferences file keyed by the
 * class name.
 */
final class SharedPreferencesHelper {

    private static final String FILE = "_preferences_beans";

    private SharedPreferencesHelper() {
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored object, or null when none is stored. */
    static <T> T loadFormSource(Context ctx, Class<T> type) {
        String json = prefs(ctx).getString(type.getName(), null);
        return json == null ? null : GsonUtil.getBean(json, type);
    }

    static <T> T load(Context ctx, Class<T> type) {
        return loadFormSource(ctx, type);
    }

    static void save(Context ctx, Object bean) {
        prefs(ctx).edit().putString(bean.getClass().getName(), GsonUtil.toJson(bean)).apply();
    }

    static void remove(Context ctx, Class<?> type) {
        prefs(ctx).edit().remove(type.getName()).apply();
    }
}
