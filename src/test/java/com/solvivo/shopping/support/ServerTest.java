package com.solvivo.shopping.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvivo.shopping.server.StandInServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.function.ObjIntConsumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the screen tests share: a fresh backend stand-in for each test, the test clock, typing and reading. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;
    /** Stands in for the computation clock after useTestClock(), so the one-second tap throttles pass at once. */
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.stop();
    }

    protected void useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    /** A copy of the record of a server list whose field `idField` is `id`, or null. */
    protected JsonObject record(String list, String idField, String id) {
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray(list)) {
                if (id.equals(e.getAsJsonObject().get(idField).getAsString())) return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** Adds n copies of record `template` of a server list, copy i changed by change(copy, i). */
    protected void addCopies(String list, int template, int n, ObjIntConsumer<JsonObject> change) {
        synchronized (server) {
            JsonArray all = server.state().getAsJsonArray(list);
            for (int i = 0; i < n; i++) {
                JsonObject copy = all.get(template).getAsJsonObject().deepCopy();
                change.accept(copy, i);
                all.add(copy);
            }
        }
    }

    /** Taps a view, then lets the test clock pass the tap throttle. */
    protected void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
    }

    /** Taps a view (test clock) and waits for the toast. */
    protected void tapShows(Activity a, int id, String toast) throws Exception {
        tap(a, id);
        TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** The next screen the activity starts (it may follow an HTTP answer). */
    protected static Intent next(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }
}
