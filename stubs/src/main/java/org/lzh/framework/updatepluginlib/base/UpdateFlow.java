// Stand-in for the update-plugin library's check/download/install runner: written from this app's callers.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one update: worker + parser + checker on a background thread, the check dialog on the
 * foreground Activity, the download into the app's cache dir ("update/", which the app's FileProvider
 * paths must cover), then the install
 * notifier. Every failure ends the flow with a log line, nothing is thrown to the app.
 */
public final class UpdateFlow {
    private static final String TAG = "UpdateFlow";
    private static Application application;
    private static WeakReference<Activity> top = new WeakReference<>(null);

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final Class<? extends CheckWorker> workerClass;
    private final UpdateParser parser;
    private final UpdateChecker checker;
    private final CheckNotifier checkNotifier;
    private final UpdateStrategy strategy;
    private final FileChecker fileChecker;
    private final DownloadNotifier downloadNotifier;
    private final InstallNotifier installNotifier;
    private Update update;

    public UpdateFlow(String url, Class<? extends CheckWorker> workerClass, UpdateParser parser,
                      UpdateChecker checker, CheckNotifier checkNotifier, UpdateStrategy strategy,
                      FileChecker fileChecker, DownloadNotifier downloadNotifier,
                      InstallNotifier installNotifier) {
        this.url = url;
        this.workerClass = workerClass;
        this.parser = parser;
        this.checker = checker;
        this.checkNotifier = checkNotifier;
        this.strategy = strategy;
        this.fileChecker = fileChecker;
        this.downloadNotifier = downloadNotifier;
        this.installNotifier = installNotifier;
    }

    public void check() {
        try {
            track();
        } catch (Exception e) {
            Log.w(TAG, "no application", e);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = workerClass.newInstance().check(new CheckEntity(url));
                    final Update found = parser.parse(body);
                    if (!checker.check(found)) {
                        return;
                    }
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            offer(found);
                        }
                    });
                } catch (Throwable t) {
                    Log.w(TAG, "update check failed", t);
                }
            }
        }, "update-check").start();
    }

    private void offer(Update found) {
        update = found;
        Activity activity = foreground();
        if (activity != null && strategy.isShowUpdateDialog(found)) {
            checkNotifier.bind(this, found);
            SafeDialogHandle.safeShowDialog(checkNotifier.create(activity));
        } else {
            download();
        }
    }

    void download() {
        final DownloadCallback callback = strategy.isShowDownloadDialog() && downloadNotifier != null
                ? downloadNotifier.create(update, foreground()) : null;
        final File file = new File(new File(application.getCacheDir(), "update"), "update_" + update.getVersionName() + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fileChecker.update = update;
                    fileChecker.file = file;
                    if (!file.exists() || !fileChecker.onCheckBeforeDownload()) {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onDownloadStart();
                                }
                            }
                        });
                        fetch(update.getUpdateUrl(), file, callback);
                    }
                    fileChecker.onCheckBeforeInstall();
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDownloadComplete(file);
                            }
                            downloaded(file);
                        }
                    });
                } catch (final Throwable t) {
                    Log.w(TAG, "update download failed", t);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDownloadError(t);
                            }
                        }
                    });
                }
            }
        }, "update-download").start();
    }

    private void fetch(String from, File file, final DownloadCallback callback) throws Exception {
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(from).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + from);
            }
            final long total = connection.getContentLength();
            long current = 0;
            int percent = -1;
            byte[] buffer = new byte[8192];
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (callback != null && total > 0 && current * 100 / total != percent) {
                        percent = (int) (current * 100 / total);
                        final long now = current;
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloadProgress(now, total);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void downloaded(File file) {
        installNotifier.bind(this, update, file);
        Activity activity = foreground();
        if (activity != null && !strategy.isAutoInstall()) {
            SafeDialogHandle.safeShowDialog(installNotifier.create(activity));
        } else {
            install(file);
        }
    }

    void install(File file) {
        Context context = application;
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, fileProviderAuthority(context), file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** The authority of the FileProvider the app declares (its paths must cover the download dir). */
    private static String fileProviderAuthority(Context context) {
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    if (FileProvider.class.isAssignableFrom(Class.forName(info.name))) {
                        return info.authority;
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "provider lookup failed", e);
        }
        throw new IllegalStateException("no FileProvider declared in the manifest");
    }

    /** Runs on the main thread; anything the app's notifiers throw ends the flow with a log line. */
    private void onMain(final Runnable runnable) {
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable t) {
                    Log.w(TAG, "update step failed", t);
                }
            }
        });
    }

    private static Activity foreground() {
        Activity activity = top.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    /** No Context is handed to the library: it finds the Application itself and follows resumed Activities. */
    private static synchronized void track() throws Exception {
        Application current = (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        if (current == application) {
            return;
        }
        application = current;
        top.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (top.get() == activity) {
                    top.clear();
                }
            }
        });
    }
}
