package com.solvivo.shopping.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.solvivo.shopping.api.LoginApi;
import com.solvivo.shopping.bean.LoginBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.HttpResult;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.server.StandInServer;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.EncryptUtils;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.utils.ThreadTask.TinySyncExecutor;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in on a free port with a fresh state and points the app at it, with no
 * saved account (the account helper's cache is static, so it would outlive a test).
 */
public final class TestServer {
    private TestServer() {}

    public static StandInServer start() throws Exception {
        StandInServer server = new StandInServer("stubs/server/seed.json").start(0);
        System.setProperty("shopping.baseUrl", server.baseUrl());
        AccountHelper.clearUserCache();
        // A fresh event bus: screens of earlier tests are never destroyed and would still receive events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Likewise the order-sound queue (J43): a sound of an earlier test may never have finished.
        Field queue = TinySyncExecutor.class.getDeclaredField("sInstance");
        queue.setAccessible(true);
        queue.set(null, null);
        // And the shared loading dialog: one left up by an earlier test belongs to a window that is gone.
        Field loading = MProgressDialog.class.getDeclaredField("dialog");
        loading.setAccessible(true);
        loading.set(null, null);
        return server;
    }

    /** Logs the seed merchant in through the app's own login call and stores the account, as LoginAct does. */
    public static LoginBean logIn() {
        LoginBean user = RetrofitManager.create(LoginApi.class)
                .login(PackagePostData.queryLoginForWeb("shop01", EncryptUtils.encryptMD5ToString("shop1234"), Constant.LoginType[6]))
                .map(HttpResult::getData).blockingFirst();
        AccountHelper.login(user);
        return user;
    }

    /**
     * A finger tap on row `position` of a list (RecyclerViewFinal reports item clicks from touches,
     * not from performClick); the list is laid out first.
     */
    public static void tapRow(RecyclerView rv, int position) {
        layOut(rv, 1080, 1920);
        rv.scrollToPosition(position);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        touch(rv, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out a view at the given size. */
    public static void layOut(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** A finger tap at (x, y) of a view. */
    public static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits until no request of the app runs and the answers have reached the screens. */
    public static void waitForRequests() throws InterruptedException {
        waitFor(() -> RetrofitManager.client().dispatcher().runningCallsCount() == 0);
        Thread.sleep(50);   // an answer just read is handed to the main thread right after
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (real HTTP and timers run on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("condition not reached");
    }
}
