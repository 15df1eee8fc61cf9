package com.solvivo.shopping.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * "yyyy-MM-dd" to its epoch milliseconds as a string; throws IllegalArgumentException for text
     * that is not such a date (callers rely on that for placeholder labels).
     */
    public static String dateToMillis(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return String.valueOf(format.parse(date).getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Masks the middle four digits of an 11-digit phone; shorter text is returned as it is. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getAppVersionName(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
