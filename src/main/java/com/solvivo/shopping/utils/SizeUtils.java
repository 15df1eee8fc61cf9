/*
 * Converts dp and sp to pixels and reads the screen size.
 */
package com.solvivo.shopping.utils;

import android.content.Context;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(Context ctx, float dp) {
        // Adding 0.5 before truncation rounds: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5 px.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context ctx, float sp) {
        // scaledDensity includes the user's font size setting, so text sizes follow it.
        return (int) (sp * ctx.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }
}
