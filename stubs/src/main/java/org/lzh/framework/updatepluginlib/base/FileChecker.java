// Stand-in for the update-plugin library's file checker base: written from this app's callers.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/** Checks the downloaded file; both hooks run on the download thread. */
public abstract class FileChecker {
    protected Update update;
    protected File file;

    /** Asked only when the file already exists: true keeps it and skips the download. */
    protected abstract boolean onCheckBeforeDownload() throws Exception;

    /** Runs after the download; throwing reports a download error instead of installing. */
    protected abstract void onCheckBeforeInstall() throws Exception;
}
