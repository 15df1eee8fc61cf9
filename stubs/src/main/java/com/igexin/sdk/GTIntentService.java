// Stand-in for the push SDK's callback service base: written from this app's callers.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * The app's push callbacks. Each start intent is handled on the main thread: EXTRA_CLIENT_ID
 * reaches onReceiveClientId, EXTRA_TRANSMIT_MESSAGE (a GTTransmitMessage) reaches
 * onReceiveMessageData; then the service stops itself.
 */
public abstract class GTIntentService extends Service {
    public static final String EXTRA_CLIENT_ID = "com.igexin.sdk.CLIENT_ID";
    public static final String EXTRA_TRANSMIT_MESSAGE = "com.igexin.sdk.TRANSMIT_MESSAGE";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
            if (clientId != null) {
                onReceiveClientId(this, clientId);
            }
            GTTransmitMessage message = (GTTransmitMessage) intent.getSerializableExtra(EXTRA_TRANSMIT_MESSAGE);
            if (message != null) {
                onReceiveMessageData(this, message);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
