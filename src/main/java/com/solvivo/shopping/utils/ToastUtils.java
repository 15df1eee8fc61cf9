/*
 * Shows toasts through the application context, so no activity is needed.
 */
package com.solvivo.shopping.utils;

import android.widget.Toast;

import com.solvivo.shopping.MyApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String text) {
        // Must be called on a thread with a Looper, normally the main thread.
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
