// Stand-in for the update-plugin library's download notifier: written from this app's callers.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.model.Update;

public interface DownloadNotifier {

    /** Called on the main thread when a download starts; activity may be null, the result may be null. */
    DownloadCallback create(Update update, Activity activity);
}
