/*
 * Shows download progress and failure as system notifications through NotificationUtils.
 * createNotification must be called first, since it builds the channel and the NotificationUtils
 * instance the other methods use. Progress is posted under ID 1 and replaced in place on each
 * update. Completion cancels every notification, and failure swaps the progress notification for a
 * message under ID 2.
 */
package com.solvivo.shopping.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.solvivo.shopping.R;
import com.solvivo.shopping.utils.NotificationUtils;

import java.util.Random;

public class WNotificationHelper {
    private NotificationUtils notificationUtils;
    private int NOTIFICATION_ID = 1;
    private Context mContext;
    private NotificationUtils.ChannelBuilder channelBuilder;
    private int NOTIFICATION_ERROR_ID = 2;

    public WNotificationHelper(Context context) {
        mContext = context;
    }

    public void createNotification() {
        // The channel ID is the current time in milliseconds, so calls at different moments get
        // different IDs; sound, vibration, lights and badge are switched off so updates stay
        // quiet.
        channelBuilder = new NotificationUtils.ChannelBuilder("", System.currentTimeMillis() + "", NotificationManager.IMPORTANCE_DEFAULT)
                .setChannelName("下载更新")
                .setByPassDnd(false)
                .setLightColor(Color.GREEN)
                .setShowBadge(false)
                .setEnableLight(false)
                .setEnableSound(false)
                .setEnableVibrate(false)
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        notificationUtils = new NotificationUtils(mContext, channelBuilder);

        notificationUtils.setChannelBuilder(channelBuilder);
    }

    /**
     *
     * @param percentageComplete  进度0-100
     *
     * */
    public void progressUpdate(int percentageComplete) {
        Intent resultIntent = new Intent();
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The tap target is an empty intent with a random request code from 0 to 999;
        // FLAG_UPDATE_CURRENT refreshes the existing PendingIntent whenever a code repeats.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, new Random().nextInt(1000),
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // The maximum is fixed at 100, so a percentageComplete of 42 fills the bar to 42% with the
        // text 正在下载42%; reusing NOTIFICATION_ID updates one notification instead of stacking new
        // ones.
        notificationUtils.notifyProgress(NOTIFICATION_ID, resultPendingIntent, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
                "更新", "", "爱往购物商家版", "正在下载" + percentageComplete + "%", 100, percentageComplete);
    }

    /*
    下载完成
     */
    public void completed() {
        // Cancels every notification, the error message included.
        notificationUtils.cancelAll();
    }
    /*
    下载失败
     */
    public void showError() {
        // The progress notification is removed first so that the failure message under
        // NOTIFICATION_ERROR_ID stands alone.
        notificationUtils.cancelNoti(NOTIFICATION_ID);
        Intent resultIntent = new Intent();
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, new Random().nextInt(1000),
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        notificationUtils.notifyMessage(NOTIFICATION_ERROR_ID, pendingIntent, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
                "提醒", "", "下载提醒", "下载升级文件失败!", 1, false, false, false);
    }
}
