package com.solvivo.shopping.utils;

import android.content.Context;
import android.os.Vibrator;

public class RxVibrateTool {
    /**
     * Keeps the last Vibrator so vibrateStop can cancel it. Before any vibrate call, vibrateStop
     * does nothing.
     */
    private static Vibrator vibrator;

    //震动milliseconds毫秒
    public static void vibrateOnce(Context context, int millisecond) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(millisecond);
    }

    /**
     * @param context
     * @param pattern 自定义震动模式 。数组中数字的含义依次是[静止时长，震动时长，静止时长，震动时长。。。]时长的单位是毫秒
     * @param repeat 在pattern中开始重复的下标，-1 表示只震动一次
     */
    public static void vibrateComplicated(Context context, long[] pattern, int repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Any repeat index of 0 or more keeps repeating until vibrateStop is called.
        vibrator.vibrate(pattern,repeat);
    }

   //停止震动
    public static void vibrateStop() {
        if (vibrator!=null) {
            vibrator.cancel();
        }

    }


}
