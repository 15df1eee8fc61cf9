/*
 * A new wrapper is made on each getInstance call. Android returns the same underlying preferences
 * object for a given name.
 */
package com.solvivo.shopping.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvivo.shopping.MyApplication;

/**
 * Key/value access to a named SharedPreferences file.
 */
public final class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = MyApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(spName);
    }

    public void put(String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    /** "" when the key is missing. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * A key stored as a string makes getInt throw ClassCastException.
     */
    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
