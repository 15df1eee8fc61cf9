/*
 * Tests GetuiIntentService by handing it pass-through messages the way the push SDK would, then
 * checking the notifications, started activities, preferences and server records that result.
 * Extending LoggedInTest gives each test a fresh server and a logged-in seed merchant. setUp
 * additionally grants permissions and teaches ShadowMediaPlayer to accept any data source, so that
 * a notification sound can play. push() is also public and static for use from other tests. For
 * order notifications the tests vary foreground state through ActivityManager's process list and
 * read the tap target from each notification's saved PendingIntent.
 */
package com.solvivo.shopping.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.login.LoginAct;
import com.solvivo.shopping.ui.activity.login.SplashActivity;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

/** J41 push client id, J42 order notification, J44 forced logout: what the push stand-in hands to GetuiIntentService. */
public class GetuiIntentServiceTest extends LoggedInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // J43's sound (the main screens of these tests hear the pushes too)
        DataSource.setFileDescriptorTransform((fd, offset) -> "fd@" + offset);
        // Every source reports a 100 ms duration with no preparation delay; without a MediaInfo,
        // ShadowMediaPlayer refuses to prepare an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Delivers a pass-through message the way the push stand-in hands it over. */
    public static void push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        // Only the JSON payload and the app's package name vary. The other message fields are
        // fixed strings.
        GTTransmitMessage msg = new GTTransmitMessage("app", "task", "msg",
                json.getBytes(StandardCharsets.UTF_8), app.getPackageName(), "cid");
        // Putting the message under the SDK's transmit-message key is how the service recognises
        // it as a pass-through message.
        Intent start = new Intent(app, GetuiIntentService.class).putExtra(GTIntentService.EXTRA_TRANSMIT_MESSAGE, msg);
        // startCommand(0, 1) delivers the intent once, with no flags and start id 1, so the
        // service handles it synchronously on this thread.
        Robolectric.buildService(GetuiIntentService.class, start).create().startCommand(0, 1);
        // idleFor advances Robolectric's main-looper clock by 10 ms and runs whatever falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // messages arrive at different times
    }

    private void foreground(boolean yes) {
        // The foreground case reports a single process for this package with
        // IMPORTANCE_FOREGROUND. The background case reports an empty process list.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(yes ? Collections.singletonList(info) : Collections.emptyList());
    }

    /** The intent the notification with this text opens when tapped. */
    private Intent tap(String content) {
        // The first notification whose content text equals the argument wins, and its saved intent
        // is what a tap would send.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (content.equals(shadowOf(n).getContentText().toString())) {
                return shadowOf(n.contentIntent).getSavedIntent();
            }
        }
        throw new AssertionError("no notification " + content);
    }

    private String orderNo() {
        // The server thread changes its state concurrently, so reads lock on the server. The first
        // order in the list stands for a real order number.
        synchronized (server) {
            return server.state().getAsJsonArray("orders").get(0).getAsJsonObject().get("orderNo").getAsString();
        }
    }

    @Test
    public void clientIdFromTheStartReachesTheServer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The launcher hands the client id over by starting a service, and the test delivers that
        // same intent to GetuiIntentService by hand.
        Intent handOver = shadowOf(app).getNextStartedService();
        String clientId = handOver.getStringExtra(GTIntentService.EXTRA_CLIENT_ID);
        Robolectric.buildService(GetuiIntentService.class, handOver).create().startCommand(0, 1);
        // The service is expected to keep the id in the "_preferences_init" store under
        // "clientId".
        assertEquals(clientId, SPUtils.getInstance("_preferences_init").getString("clientId"));

        Robolectric.buildActivity(MainAct.class, next(splash)).setup();
        // Polls until the server's first account holds the same id, which shows the main screen
        // reported it over HTTP.
        TestServer.waitFor(() -> {
            synchronized (server) {
                return clientId.equals(server.state().getAsJsonArray("accounts").get(0).getAsJsonObject()
                        .get("pushClientId").getAsString());
            }
        });
    }

    @Test
    public void orderNotificationInTheForegroundOpensTheOrder() throws Exception {
        foreground(true);
        // Each of the three order types must give a notification that opens OrderDetailsAct with
        // the refId passed as "dataString".
        for (String type : new String[]{"businessOrderPay", "businessOrderCancel", "businessOrderConfirm"}) {
            push("{\"type\":\"" + type + "\",\"title\":\"订单通知\",\"content\":\"" + type + "\",\"refId\":\"NO-" + type + "\"}");
            Intent open = tap(type);
            assertEquals(OrderDetailsAct.class.getName(), open.getComponent().getClassName());
            assertEquals("NO-" + type, open.getStringExtra("dataString"));
        }
        push("{\"type\":\"businessOrderPay\",\"title\":\"订单通知\",\"content\":\"新订单\",\"refId\":\"" + orderNo() + "\"}");
        OrderDetailsAct details = Robolectric.buildActivity(OrderDetailsAct.class, tap("新订单")).setup().get();
        TextView number = details.findViewById(R.id.order_card_order_number);
        // The number only appears after the details screen has loaded the order over HTTP, so this
        // waits rather than reading it at once.
        TestServer.waitFor(() -> orderNo().equals(number.getText().toString()));

        push("{\"type\":\"notice\",\"title\":\"通知\",\"content\":\"店铺公告\"}"); // no order: the tap opens the app
        assertEquals(SplashActivity.class.getName(), tap("店铺公告").getComponent().getClassName());
    }

    @Test
    public void orderNotificationInTheBackgroundOpensTheOrderOverTheMainScreen() throws Exception {
        // With an empty process list the app counts as in the background, so the tap must open
        // SplashActivity first.
        foreground(false);
        push("{\"type\":\"businessOrderCancel\",\"title\":\"订单通知\",\"content\":\"订单已取消\",\"refId\":\"" + orderNo() + "\"}");
        Intent launch = tap("订单已取消");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent toMain = next(splash);
        assertEquals(MainAct.class.getName(), toMain.getComponent().getClassName());
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class, toMain).setup();
        // The order number travels through SplashActivity and MainAct, and MainAct opens the
        // details as soon as it is set up.
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OrderDetailsAct.class.getName(), open.getComponent().getClassName());
        assertEquals(orderNo(), open.getStringExtra("dataString"));

        main.pause().stop().restart().start().resume(); // back from the order: it is not opened again
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void logoutByPushClearsTheAccountAndRestartsTheMainScreen() throws Exception {
        Robolectric.buildActivity(MainAct.class).setup();
        // A payload with flag "login" and no type is expected to log the account out.
        push("{\"flag\":\"login\"}");
        assertTrue(TextUtils.isEmpty(AccountHelper.getUserId()));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), restart.getComponent().getClassName());
        // assertEquals on the flags means NEW_TASK and CLEAR_TASK are the only flags set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // The restarted main screen's first request is refused by the server (J07): login on top.
        Robolectric.buildActivity(MainAct.class, restart).setup();
        // Each poll consumes one started intent, so intents started before LoginAct are dropped
        // along the way.
        TestServer.waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            return i != null && LoginAct.class.getName().equals(i.getComponent().getClassName());
        });
    }
}
