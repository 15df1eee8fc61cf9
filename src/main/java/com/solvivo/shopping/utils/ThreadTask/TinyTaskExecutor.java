package com.solvivo.shopping.utils.ThreadTask;

import android.os.Handler;
import android.os.Looper;

public final class TinyTaskExecutor {

    private TinyTaskExecutor() {
    }

    /**
     * A handler that runs what is posted to it on the main thread.
     */
    public static Handler getMainThreadHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
