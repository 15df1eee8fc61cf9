/*
 * Static logging helpers that write to android.util.Log under one fixed tag, and only while the
 * public DEBUG flag is true, which it is not by default. Each message is prefixed with the calling
 * file and method taken from the current stack, so every level method must call buildMessage
 * directly.
 */
package com.solvivo.shopping.utils;

import android.util.Log;

public class Logger {
    /**
     * Global enable/disable log...
     */
    public static boolean DEBUG = false;
    /** Generic tag */
    protected final static String TAG = "TLint";

    private Logger() {
    }

    public static void v(final String msg) {
        if (DEBUG) {
            Log.v(TAG, buildMessage(msg));
        }
    }

    public static void v(final String msg, final Throwable thr) {
        if (DEBUG) {
            Log.v(TAG, buildMessage(msg), thr);
        }
    }

    public static void d(final String msg) {
        if (DEBUG) {
            Log.d(TAG, buildMessage(msg));
        }
    }
    public static void d(final String msg, final Throwable thr) {
        if (DEBUG) {
            Log.d(TAG, buildMessage(msg), thr);
        }
    }
    public static void i(final String msg) {
        if (DEBUG) {
            Log.i(TAG, buildMessage(msg));
        }
    }
    public static void i(final String msg, final Throwable thr) {
        if (DEBUG) {
            Log.i(TAG, buildMessage(msg), thr);
        }
    }
    public static void e(final String msg) {
        if (DEBUG) {
            Log.e(TAG, buildMessage(msg));
        }
    }
    public static void w(final String msg) {
        if (DEBUG) {
            Log.w(TAG, buildMessage(msg));
        }
    }
    public static void w(final String msg, final Throwable thr) {
        if (DEBUG) {
            Log.w(TAG, buildMessage(msg), thr);
        }
    }
    public static void w(final Throwable thr) {
        if (DEBUG) {
            // With no text, the message is only the caller prefix, for example "Foo.java.load():
            // ".
            Log.w(TAG, buildMessage(""), thr);
        }
    }

    public static void e(final String msg, final Throwable thr) {
        if (DEBUG) {
            Log.e(TAG, buildMessage(msg), thr);
        }
    }

    protected static String buildMessage(final String msg) {
        // Index 2 skips buildMessage at 0 and the Logger level method at 1, leaving the code that
        // called Logger; a call from Foo.load yields "Foo.java.load(): msg". Calling buildMessage
        // through one more layer would name that layer instead.
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];

        return new StringBuilder()
                .append(caller.getFileName()).append(".")
                .append(caller.getMethodName()).append("(): ")
                .append(msg).toString();
    }
}
