/*
 * Static helpers. convertDpToPixel scales by the system display density, so 4dp gives 8px at
 * density 2.
 */
package com.solvivo.shopping.widget.charting.utils;

import android.content.res.Resources;
import android.os.Build;

/**
 * Small helpers of the chart package.
 */
public class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
