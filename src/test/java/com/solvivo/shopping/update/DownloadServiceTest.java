package com.solvivo.shopping.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solvivo.shopping.comm.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** J46: the manual update downloads the APK with progress and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    private HttpServer server;
    private final byte[] apk = new byte[100_000];

    @Before
    public void setUp() throws Exception {
        // Constant.DEFAULT_SAVE_FILE_PATH is fixed when the class loads (in an earlier test of the same
        // sandbox, whose storage folder was another): keep the storage where the app saves.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.DEFAULT_SAVE_FILE_PATH).getParentFile().getParentFile().toPath());
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(apk);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        DownloadService.isDownload = false;
    }

    private Intent runDownload(String url) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService.startService(app, url);
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        assertTrue(DownloadService.isDownload);
        for (int i = 0; i < 500 && DownloadService.isDownload; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(DownloadService.isDownload);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void downloadedApkIsSavedAndOpenedInTheInstaller() throws Exception {
        Intent install = runDownload("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");

        File saved = new File(Constant.DEFAULT_SAVE_FILE_PATH + "zjy.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.solvivo.chaoshi.provider/download/zjy.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void failedDownloadEndsWithoutInstalling() throws Exception {
        Intent install = runDownload("http://127.0.0.1:" + server.getAddress().getPort() + "/missing.apk");
        assertEquals(null, install);
    }
}
