/*
 * Static queries on ActivityManager about running services, tasks and processes, plus two steps
 * that carry data from a notification launch to the order details screen.
 * startAppMainActivitySetNoticeIntent runs in the first launched screen and copies the notice
 * intent onto the intent that opens the main screen. isAppWithNoticeOpen then runs in that main
 * screen and starts the order screen from it. Both methods swallow any exception, so a malformed
 * notice is ignored.
 */
package com.solvivo.shopping.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvivo.shopping.ui.activity.msh.order.OrderDetailsAct;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：系统服务管理</p>
 */
@SuppressWarnings("unused")
public final class ServiceHelper {



    /**
     * 判断一个服务是否运行
     *
     * @return true 运行
     */
    public static boolean isServiceRunning(Context context,
                                           Class<? extends Service> runService) {
        // Compares fully qualified class names against up to 1024 running services reported by the
        // system.
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<RunningServiceInfo> runningService = (ArrayList<RunningServiceInfo>) am
                .getRunningServices(1024);
        for (int i = 0; i < runningService.size(); i++) {
            if (runService.getName().equals(
                    runningService.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断Activity是否位于栈顶
     *
     * @return true 位于栈顶
     */
    public static boolean isRunningClass(Context mcontext, String classname) {
        boolean isTop = false;
        ActivityManager am = (ActivityManager) mcontext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the top activity of the most recent task. The package and class are logged
        // at error level on every call, and classname must be the fully qualified name to match.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        Log.e("current", "pkg:" + cn.getPackageName());
        Log.e("currentclass", "cls:" + cn.getClassName());
        if (cn.getClassName().equals(classname)) {
            isTop = true;
        }

        return isTop;
    }

    /**
     * 判断程序是否在前台运行
     *
     * @return true 在前台运行
     */
    public static boolean isAppForeground(Application application) {
        ActivityManager am = (ActivityManager) application
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> info = am.getRunningAppProcesses();

        if (info == null || info.size() == 0) {
            return false;
        }

        // Stops at the first process marked foreground, and returns true only when that process
        // carries this app's package name. If another foreground process is listed first, the
        // answer is false even when this app is also in the foreground.
        for (RunningAppProcessInfo a : info) {
            if (a.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return a.processName.equals(application.getPackageName());
            }
        }
        return false;
    }

    /**
     * 通知信息到达之后， app被启动.
     *
     * @param appStartActivity         app被启动的第一个界面
     * @param startMainActivityIntent 主页面，开启的动作
     */
    public static void startAppMainActivitySetNoticeIntent(Activity appStartActivity, Intent startMainActivityIntent) {
        try {
            // Copies only when the launch extras hold FORM_NOTICE_OPEN set to true; the nested
            // intent under FORM_NOTICE_OPEN_DATA is forwarded as is, and a missing one is
            // forwarded as null.
            if (appStartActivity.getIntent().getExtras() != null
                    && appStartActivity.getIntent().getExtras()
                    .getBoolean("FORM_NOTICE_OPEN")) {
                Intent intent = appStartActivity.getIntent().getExtras()
                        .getParcelable("FORM_NOTICE_OPEN_DATA");

                startMainActivityIntent.putExtra("FORM_NOTICE_OPEN_DATA", intent);

            }
        } catch (Exception e) {
        }
    }

    /**
     * @param mainActivity
     * 需要在主界面启动加载完成之后调用，要不activity还没有加载完成，startActivity会失效，此方法在主界面的onStart调用
     */
    public static void isAppWithNoticeOpen(Activity mainActivity) {
        // Any extras trigger an attempt. A missing nested intent throws, the exception is caught,
        // and nothing starts; a nested intent naming any screen but the order screen starts nothing.
        try {
            if (mainActivity.getIntent().getExtras() != null) {
                Intent intent = mainActivity.getIntent().getExtras().getParcelable("FORM_NOTICE_OPEN_DATA");
                // The target travels as a serialized Class object under CALL_TO_ACTIVITY, and the
                // cast below reuses that same value to build the launch intent.
                if (!OrderDetailsAct.class.equals(intent.getExtras().getSerializable("CALL_TO_ACTIVITY"))) {
                    return;
                }
                Intent newIntent = new Intent(mainActivity, (Class<?>) intent.getExtras().getSerializable("CALL_TO_ACTIVITY"));
                // Only the order number is copied onto the intent that is launched.
                newIntent.putExtra("dataString", intent.getExtras().getString("dataString"));
                // The main screen's own intent is not cleared here, so another call with the same
                // intent starts the order screen again.
                mainActivity.startActivity(newIntent);

            }
        } catch (Exception e2) {

        }
    }

    /**
     * Returns true only if the class resolves to an installed activity and is the base activity of
     * one of the 10 most recent tasks. An activity sitting above a different root activity in a
     * task does not count.
     */
    public static boolean isExsitMianActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); //获取从栈顶开始往下查找的10个任务栈
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;  //跳出循环，优化效率
                }
            }
        }
        return flag;
    }

}
