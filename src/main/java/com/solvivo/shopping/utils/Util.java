/*
 * Miscellaneous helpers. They look for a running service by class name, parse JSON through
 * GsonUtil, read the version name and app icon, and turn a drawable into a bitmap.
 */
package com.solvivo.shopping.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.solvivo.shopping.MyApplication;

import java.util.List;

public final class Util {

    private Util() {
    }

    /** Same check as ServiceHelper.isServiceRunning, by class name. */
    public static boolean isServiceRunning(Context ctx, String serviceClassName) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android O this lists only the app's own services; at most 1024 are returned.
        List<ActivityManager.RunningServiceInfo> running = am.getRunningServices(1024);
        for (int i = 0; i < running.size(); i++) {
            // Matches the full class name, package included.
            if (serviceClassName.equals(running.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonUtil.getBean(json, type);
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName(MyApplication.getContext());
    }

    public static Drawable getAppIcon(Context ctx) {
        return ctx.getPackageManager().getApplicationIcon(ctx.getApplicationInfo());
    }

    public static Bitmap drawableToBitmap(Drawable d) {
        // A BitmapDrawable gives back its own bitmap, not a copy, so changes to it show in the
        // drawable.
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        // Colour and shape drawables report -1 for intrinsic size, so the bitmap is at least 1 by
        // 1, because createBitmap rejects zero or negative sizes.
        int w = Math.max(d.getIntrinsicWidth(), 1);
        int h = Math.max(d.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before drawing, or the drawable draws with empty bounds and
        // leaves the bitmap blank.
        d.setBounds(0, 0, w, h);
        d.draw(canvas);
        return bitmap;
    }
}
