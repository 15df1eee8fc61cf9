// Stand-in for the update-plugin library's update strategy: written from this app's callers.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {

    /** Show the check notifier's dialog (else download at once). */
    boolean isShowUpdateDialog(Update update);

    /** Report download progress through the download notifier. */
    boolean isShowDownloadDialog();

    /** Install without the install notifier's dialog. */
    boolean isAutoInstall();
}
