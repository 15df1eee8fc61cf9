/*
 * Turns library download events into notification bar updates through WNotificationHelper. It
 * posts at start, on each new whole percent, at completion and on error.
 */
package com.solvivo.shopping.update;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * Shows the download in the notification bar through WNotificationHelper.
 */
public class NotificationDownloadCreator implements DownloadNotifier {

    @Override
    public DownloadCallback create(Update update, Activity activity) {
        // Without an activity no callback is made, so the download runs with no notification.
        if (activity == null) {
            return null;
        }
        // The application context keeps the helper from holding the activity after it closes.
        WNotificationHelper helper = new WNotificationHelper(activity.getApplicationContext());
        return new DownloadCallback() {
            // Starts at -1 so the first known percent, even 0, is posted.
            int percent = -1;

            @Override
            public void onDownloadStart() {
                helper.createNotification();
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                // One notification per whole percent; an unknown total shows nothing.
                int p = total > 0 ? (int) (current * 100 / total) : -1;
                // Example: 512 of 2048 bytes gives 25; later events that still give 25 are
                // skipped.
                if (p >= 0 && p != percent) {
                    percent = p;
                    helper.progressUpdate(p);
                }
            }

            @Override
            public void onDownloadComplete(File file) {
                helper.completed();
            }

            @Override
            public void onDownloadError(Throwable t) {
                helper.showError();
            }
        };
    }
}
