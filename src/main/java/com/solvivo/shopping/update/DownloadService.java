/*
 * Downloads one file from the URL in the start intent, with a notification for progress, success
 * or failure. onStartCommand sets isDownload and runs download on a new thread. Every result is
 * posted back through mainHandler, so the flag, stopSelf and the notification calls all run on the
 * main thread. A start request that arrives while isDownload is true is ignored.
 */
package com.solvivo.shopping.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.solvivo.shopping.comm.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK to Constant.DEFAULT_SAVE_FILE_PATH + "zjy.apk" with a progress
 * notification, then opens the installer. Runs (and is found running by name) only while a
 * download is in progress.
 */
public class DownloadService extends Service {
    /** True from the start of a download until it has finished or failed. */
    public static boolean isDownload;

    private static final String KEY_URL = "url";
    /**
     * Tied to the main looper, so results and progress from the worker run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void startService(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(KEY_URL, url);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a download already running ends here. START_NOT_STICKY keeps the system
        // from recreating the service after it has been killed.
        if (isDownload || intent == null) {
            return START_NOT_STICKY;
        }
        isDownload = true;
        String url = intent.getStringExtra(KEY_URL);
        WNotificationHelper helper = new WNotificationHelper(this);
        helper.createNotification();
        // Runs on the main thread after finishDownload: it marks the notification done, then opens
        // the installer for the file.
        WDownloadListener listener = filePath -> {
            helper.completed();
            InstallNotifier.install(this, new File(filePath));
        };
        new Thread(() -> {
            try {
                File apk = download(url, helper);
                mainHandler.post(() -> {
                    finishDownload();
                    listener.onDownSucess(apk.getAbsolutePath());
                });
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> {
                    finishDownload();
                    helper.showError();
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * The flag is cleared before stopping, so a later startService can begin a new download.
     */
    private void finishDownload() {
        isDownload = false;
        stopSelf();
    }

    /** Runs on the worker thread; progress goes to the notification once per whole percent. */
    private File download(String url, WNotificationHelper helper) throws IOException {
        File apk = new File(Constant.DEFAULT_SAVE_FILE_PATH + "zjy.apk");
        // Creates the folder if it is missing; an existing file of that name is overwritten.
        apk.getParentFile().mkdirs();
        Request request = new Request.Builder().url(url).build();
        // A plain OkHttpClient rather than the API client, so no token header is added.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long current = 0;
            int percent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    // The math is done in long so it cannot overflow: 30,000 of 2,000,000 bytes
                    // gives 1. An unknown length of -1 gives -1, and then no progress is posted.
                    int p = total > 0 ? (int) (current * 100 / total) : -1;
                    // Only changes are posted, so the notification gets at most 101 updates, one
                    // for each value from 0 to 100.
                    if (p >= 0 && p != percent) {
                        percent = p;
                        mainHandler.post(() -> helper.progressUpdate(p));
                    }
                }
            }
        }
        return apk;
    }
}
