/*
 * Launches the app under Robolectric against a freshly started local backend, follows the screens
 * it opens, prints the one it settles on and, where the graphics runtime exists, saves a picture
 * of it. start() runs under the plain JUnit runner, so at run time it can choose between the
 * nested Drawn and Plain classes and run the chosen one through JUnitCore. Plain.launch starts the
 * server before building SplashActivity, chains each started activity with nextScreen, and stops
 * the server last. Drawn reuses that same method but adds native graphics and fixed device
 * qualifiers, and only then are pixelCopy and save called.
 */
package com.solvivo.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import com.solvivo.shopping.server.StandInServer;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The start (README): runs the backend stand-in, launches the app's launcher activity under
 * Robolectric with the base URL pointing at it, follows the screens the app opens, prints the one it
 * reaches and draws it into target/screenshots/start.png (NATIVE graphics, where the machine has
 * Robolectric's native runtime). Not a test: run it with {@code mvn test -Dtest=AppStart}.
 */
public class AppStart {

    @Test
    public void start() {
        // The check only asks whether the classpath holds the native library for this OS and
        // architecture, so nothing is loaded here.
        boolean drawable = nativeRuntimeAvailable();
        if (!drawable) System.out.println("[start] Robolectric's native runtime is missing on this machine: no picture");
        // A nested class gets its own Robolectric sandbox with the annotations it carries, which
        // is why the configuration is picked by choosing a class.
        Result result = JUnitCore.runClasses(drawable ? Drawn.class : Plain.class);
        // JUnitCore reports failures instead of throwing them, so their stack traces are printed
        // here, and the next line turns any failure into a failure of this method.
        result.getFailures().forEach(f -> f.getException().printStackTrace());
        if (!result.wasSuccessful()) throw new AssertionError("the start failed");
    }

    /**
     * Drawn inherits launch() and the Robolectric runner from Plain and adds only NATIVE graphics
     * plus a zh-CN, 411x891dp, xxhdpi device.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "zh-rCN-w411dp-h891dp-xxhdpi")
    public static class Drawn extends Plain {
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Plain {
        @Test
        public void launch() throws Exception {
            // The server is started before any activity exists, so the base URL property that
            // TestServer.start sets is already in place when the app first reads it.
            StandInServer server = TestServer.start();
            System.out.println("[start] backend stand-in at " + server.baseUrl());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
            // setup() takes the activity through create, start and resume, so anything it starts
            // on resume is already queued for nextScreen.
            Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            System.out.println("[start] " + activity.getClass().getSimpleName());
            // Each screen that gets started replaces the current one. The loop ends only when a
            // screen starts nothing with an explicit component within nextScreen's window.
            for (Intent next; (next = nextScreen(activity)) != null; ) {
                // asSubclass throws ClassCastException if the named component is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("[start] -> " + activity.getClass().getSimpleName());
            }
            System.out.println("[start] reached screen: " + activity.getClass().getSimpleName());
            // getClass() is the runtime class, so this is true only when launch() runs as Drawn.
            if (getClass() == Drawn.class) {
                System.out.println("[start] picture: " + save(pixelCopy(activity), "start").getPath());
            }
            server.stop();
        }

        /** The screen the activity starts within three seconds (the launcher waits one), or null. */
        private static Intent nextScreen(Activity activity) throws InterruptedException {
            // There are 120 rounds of 25 ms, about three seconds. Each round also drains the main
            // looper, so work that other threads post back to it gets to run and can start the
            // next screen.
            for (int i = 0; i < 120; i++) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                // An intent without a component, such as an implicit one, is skipped because the
                // caller needs a class name to build it.
                if (next != null && next.getComponent() != null) return next;
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return null;
        }
    }

    static boolean nativeRuntimeAvailable() {
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
        // JVM architecture names are mapped to the folder names used in the resource path, for
        // example amd64 becomes x86_64 and arm64 becomes aarch64.
        arch = arch.equals("amd64") ? "x86_64" : arch.equals("arm64") ? "aarch64" : arch;
        String path;
        if (os.contains("linux")) path = "native/linux/" + arch + "/librobolectric-nativeruntime.so";
        else if (os.contains("mac")) path = "native/mac/" + arch + "/librobolectric-nativeruntime.dylib";
        else path = "native/windows/" + arch + "/robolectric-nativeruntime.dll";
        return AppStart.class.getClassLoader().getResource(path) != null;
    }

    static Bitmap pixelCopy(Activity activity) {
        // Pending layout runs first, because a decor view with no layout has zero size and
        // createBitmap rejects a zero width or height.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The value -1 means the callback has not answered yet. PixelCopy's own result codes are
        // zero or positive.
        AtomicInteger result = new AtomicInteger(-1);
        PixelCopy.request(activity.getWindow(), bitmap, result::set, new Handler(Looper.getMainLooper()));
        // The callback is posted to the main looper through the Handler, so the result arrives
        // only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        if (result.get() != PixelCopy.SUCCESS) throw new IllegalStateException("PixelCopy result " + result.get());
        return bitmap;
    }

    static File save(Bitmap bitmap, String name) throws Exception {
        // The path is relative, so it is resolved against the working directory, which is the
        // project folder under Maven.
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
