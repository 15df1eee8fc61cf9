/*
 * Receives callbacks from the push SDK and turns transmitted messages into app actions.
 * onReceiveMessageData acknowledges each message, then parses its payload as JSON. A flag of login
 * or disable logs a signed-in user out and restarts MainAct in a fresh task. Any other flag posts
 * a notification, whose tap target depends on the order-related type and on whether the app is in
 * the foreground, and then posts a TuiMessageEvent. onReceiveClientId stores the client id in
 * preferences, and the NOTIFICATION_ID field carries over between messages.
 */
package com.solvivo.shopping.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.solvivo.shopping.R;
import com.solvivo.shopping.event.LoginStatusEvent;
import com.solvivo.shopping.event.TuiMessageEvent;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.Logger;
import com.solvivo.shopping.utils.SPUtils;
import com.solvivo.shopping.utils.ServiceHelper;
import com.solvivo.shopping.utils.Util;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GetuiIntentService extends GTIntentService {
    /**
     * The same channel id is used to create the channel on Android O and later and to build the
     * notification, so the two must stay equal for the notification to land in that channel.
     */
    private String PUSH_CHANNEL_ID = "1";
    /**
     * Starts at 1 and is replaced only for order types, so other message types reuse whatever
     * value the field holds and replace the previous notification posted with that id.
     */
    private int NOTIFICATION_ID = 1;

    public GetuiIntentService() {
        Log.d("GTIntentService", "1");
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService", pid + "");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid
                + "\npkg = " + pkg
                + "\ncid = " + cid);

        // A null payload ends handling after the feedback call and the log.
        if (payload != null) {
            // Decodes the payload with the platform default charset.
            String data = new String(payload);
            JSONObject object = null;
            // Malformed JSON is printed and leaves object null, which triggers the early return
            // below.
            try {
                object = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (object == null) {
                return;
            }
            String flag = object.optString("flag", "");//disable-禁用提示，login-首页登录（提示），默认为通知
            String type = object.optString("type", "");//跳转类型
            object.optString("refresh", "");

            // Both flags take the same logout path; any other flag, including a missing one (empty
            // default), falls through to the notification branch.
            if ("login".equals(flag) || "disable".equals(flag)) {
                // With no user id the logout message is dropped entirely, and no notification is
                // shown.
                if (!TextUtils.isEmpty(AccountHelper.getUserId())) {
                    AccountHelper.clearUserCache();
                    // Posted after the cache is cleared, so subscribers already see the logged-out
                    // state.
                    EventBus.getDefault().post(new LoginStatusEvent());

                    Intent mainIntent = new Intent(context, MainAct.class);
                    // NEW_TASK is needed to start an activity from a service context, and
                    // CLEAR_TASK removes the existing back stack so MainAct is the only activity
                    // left.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                }
            } else {
                object.optString("msgType", "");
                String title = object.optString("title", "");//标题
                String content = object.optString("content", "");//内容

                // The int-cast uptime serves as the PendingIntent request code; distinct codes
                // stop intents that differ only in extras from resolving to one shared
                // PendingIntent.
                int uniqueNum = (int) SystemClock.uptimeMillis();
                String tikkerStr = "您有一条新通知";
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Re-creating a channel with an existing id does not duplicate it, so running this
                // on every message is harmless.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel(PUSH_CHANNEL_ID, "channel_name", NotificationManager.IMPORTANCE_HIGH);
                    if (mNotificationManager != null) {
                        mNotificationManager.createNotificationChannel(mChannel);
                    }
                }

                // Order types add two extras, the target activity class and the refId; every other
                // type leaves this intent without extras.
                Intent orderDetailsIntent = new Intent();
                Logger.e("type+++++" + type + "--------method+++++" + title + "---------content+++++" + content);
                if ("businessOrderPay".equals(type)) {//订单支付成功
                    String dataString = object.optString("refId", "");
                    Logger.e("refId+++++" + dataString);
                    orderDetailsIntent.putExtra("CALL_TO_ACTIVITY", OrderDetailsAct.class);
                    orderDetailsIntent.putExtra("dataString", dataString);

                    // Truncating the millisecond clock to int keeps its low 32 bits, which may be
                    // negative but is still a valid id, and gives each order message its own
                    // notification.
                    NOTIFICATION_ID = (int) System.currentTimeMillis();
                } else if ("businessOrderCancel".equals(type)) {//订单取消成功
                    String dataString = object.optString("refId", "");
                    Logger.e("refId+++++" + dataString);
                    orderDetailsIntent.putExtra("CALL_TO_ACTIVITY", OrderDetailsAct.class);
                    orderDetailsIntent.putExtra("dataString", dataString);

                    NOTIFICATION_ID = (int) System.currentTimeMillis();
                } else if ("businessOrderConfirm".equals(type)) {//确认订单
                    String dataString = object.optString("refId", "");
                    Logger.e("refId+++++" + dataString);
                    orderDetailsIntent.putExtra("CALL_TO_ACTIVITY", OrderDetailsAct.class);
                    orderDetailsIntent.putExtra("dataString", dataString);

                    NOTIFICATION_ID = (int) System.currentTimeMillis();
                }

                Intent notificationIntent;
                // In the foreground the target activity of an order message is opened directly.
                // Otherwise the app's launch intent is used, and orderDetailsIntent travels along as an
                // extra with FORM_NOTICE_OPEN set.
                if (ServiceHelper.isAppForeground(getApplication()) && orderDetailsIntent.getExtras() != null) {
                    // The cast works because the Class stored under CALL_TO_ACTIVITY is
                    // Serializable.
                    notificationIntent = new Intent(context, (Class<?>) orderDetailsIntent.getExtras().getSerializable("CALL_TO_ACTIVITY"));
                    notificationIntent.putExtra("dataString", orderDetailsIntent.getExtras().getString("dataString"));
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    PackageManager packageManager = context.getPackageManager();
                    notificationIntent = packageManager.getLaunchIntentForPackage("com.solvivo.shopping");
                    // RESET_TASK_IF_NEEDED together with NEW_TASK brings an existing task forward
                    // the way a launcher tap would.
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    notificationIntent.putExtra("FORM_NOTICE_OPEN", true);
                    // Intent is Parcelable, so the whole orderDetailsIntent is nested here,
                    // including the extras-less one produced for non-order types.
                    notificationIntent.putExtra("FORM_NOTICE_OPEN_DATA", orderDetailsIntent);
                }

                PendingIntent contentIntent = PendingIntent.getActivity(context, uniqueNum, notificationIntent,
                        0);

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);
                mBuilder.setContentTitle(title)
                        .setContentText(content)
                        .setContentIntent(contentIntent)
                        .setTicker(tikkerStr)
                        .setWhen(System.currentTimeMillis())//通知收到的时间
                        .setSmallIcon(R.mipmap.ic_small_notify)
                        .setLargeIcon(Util.drawableToBitmap(Util.getAppIcon(context)))
                        .setOngoing(true)
                        .setAutoCancel(true);

                Notification mNotification = mBuilder.build();
                // This assignment replaces every flag the builder set, including the ongoing flag
                // from setOngoing, leaving only auto-cancel and alert-once.
                mNotification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;

                if (mNotificationManager != null) {
                    mNotificationManager.notify(NOTIFICATION_ID,
                            mNotification);
                }
                // Posted only after notify, carrying the raw type, which may be empty.
                EventBus.getDefault().post(new TuiMessageEvent(type));
            }
        }
    }


    private void handerMsgCallToActivity(Context context, String dataString) {
    }


    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.e("onReceiveClientId -> " + "clientid = " + clientid);
        // Each new client id overwrites the previous one under the "clientId" key.
        SPUtils.getInstance("_preferences_init").put("clientId", clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Logger.e("" + msg);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // Only logs the content and title; tapping this kind of notification leads to no
        // navigation here.
        String content = msg.getContent();
        Logger.d(" " + content + " " + msg.getTitle());
    }
}
