/*
 * Checks the manual update path of the Mine tab against the test server. A first MainAct start
 * lets the app's update check store the server's needsUpdate flag in preferences. A second start
 * shows the version row, and tapping it raises a confirmation dialog whose submit button leads to
 * DownloadService being started. The test runs that service itself, waits for its static
 * isDownload flag to clear, then compares the installer intent and the saved file with the APK the
 * server serves. setUp prepares storage, permissions and the release flag before any start, and
 * tearDown resets the static flag.
 */
package com.solvivo.shopping.ui.frgament;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.solvivo.shopping.R;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.update.DownloadService;
import com.solvivo.shopping.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** J46: the Mine tab downloads the release the update check (J45) announced and hands it to the installer. */
public class ManualUpdateTest extends LoggedInTest {
    /**
     * Its shadow grants the permissions and records the service and activity the app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // DEFAULT_SAVE_FILE_PATH is fixed when Constant loads (maybe in an earlier test): keep storage there.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.DEFAULT_SAVE_FILE_PATH).getParentFile().getParentFile().toPath());
        // Both storage permissions are granted up front, so the app's storage permission check
        // finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server state is changed under the server's own lock, the same one HomeTab.addOrders
        // takes.
        synchronized (server) {
            // queryAppUpdate copies needsUpdate from this record as it stands, and "1" is the
            // optional-update value.
            server.state().getAsJsonObject("release").addProperty("needsUpdate", "1");
        }
    }

    @After
    public void tearDown() {
        // isDownload is static and outlives this test, so it is cleared to keep later tests from
        // seeing a download still running.
        DownloadService.isDownload = false;
    }

    @Test
    public void versionRowDownloadsTheReleaseAndOpensTheInstaller() throws Exception {
        Robolectric.buildActivity(MainAct.class).setup().pause().stop().destroy(); // an earlier start ran J45
        // The next start shows the version row from this stored flag, so it must be "1" before
        // that start.
        TestServer.waitFor(() -> "1".equals(SPUtils.getInstance("_preferences_init").getString("sp_needs_update")));

        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        HomeTab.tab(main, 2);
        assertEquals("升级到新版本V1.2.2", text(main, R.id.mine_version_name));
        main.findViewById(R.id.mine_version_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The confirmation is read as the first child fragment of MineFragment, a DialogFragment.
        DialogFragment notWifi = (DialogFragment) HomeTab.fragment(main, MineFragment.class).getChildFragmentManager().getFragments().get(0);
        assertEquals("当前非wifi环境，是否升级？", text(notWifi.getDialog(), R.id.tv_message));
        notWifi.getDialog().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.waitFor(() -> "正在下载中...".equals(ShadowToast.getTextOfLatestToast())); // the permission check answers later

        // Robolectric only records a started service, so the test builds DownloadService from that
        // intent and calls onStartCommand itself.
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // The service clears isDownload when the download ends, which is the signal that the file
        // is complete.
        TestServer.waitFor(() -> !DownloadService.isDownload);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.solvivo.chaoshi.provider/download/zjy.apk", install.getData().toString());
        // FileEndpoints gives its zip entries a fixed time, so fetching the APK again yields the
        // same bytes the service saved.
        try (InputStream served = new URL(server.baseUrl() + "download/shopping-1.2.2.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(Constant.DEFAULT_SAVE_FILE_PATH + "zjy.apk").toPath()));
        }
    }
}
