// Stand-in for the update-plugin library's download callback: written from this app's callers.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

/** Download events, all delivered on the main thread. */
public interface DownloadCallback {

    void onDownloadStart();

    void onDownloadProgress(long current, long total);

    void onDownloadComplete(File file);

    void onDownloadError(Throwable t);
}
