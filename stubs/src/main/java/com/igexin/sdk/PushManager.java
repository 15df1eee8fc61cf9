// Stand-in for the push SDK's entry point: written from this app's callers.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.util.UUID;

/**
 * initialize gives this install a client id (made once, then kept) and hands it to the app's
 * GTIntentService, found among the services its manifest declares. No push server is reached.
 */
public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("push_sdk", Context.MODE_PRIVATE);
        String clientId = prefs.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", clientId).apply();
        }
        Class<?> service = findService(app);
        if (service == null) {
            Log.w(TAG, "no GTIntentService declared in the manifest");
            return;
        }
        app.startService(new Intent(app, service).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    /** Receipt for a handled message; without a push server it is only logged. */
    public void sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.d(TAG, "feedback task=" + taskId + " message=" + messageId + " action=" + actionId);
    }

    private static Class<?> findService(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services != null) {
                for (ServiceInfo info : services) {
                    try {
                        Class<?> type = Class.forName(info.name);
                        if (GTIntentService.class.isAssignableFrom(type)) {
                            return type;
                        }
                    } catch (ClassNotFoundException e) {
                        Log.w(TAG, "declared service not found: " + info.name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "service lookup failed", e);
        }
        return null;
    }
}
