// Stand-in for the update-plugin library's per-check builder: written from this app's callers.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateFlow;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;

/** One update check: the config's URL, parser and notifiers plus the parts set here. */
public class UpdateBuilder {
    private final UpdateConfig config;
    private Class<? extends CheckWorker> checkWorker;
    private UpdateChecker updateChecker;
    private UpdateStrategy updateStrategy;
    private FileChecker fileChecker;
    private DownloadNotifier downloadNotifier;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create(UpdateConfig config) {
        return new UpdateBuilder(config);
    }

    public UpdateBuilder setCheckWorker(Class<? extends CheckWorker> checkWorker) {
        this.checkWorker = checkWorker;
        return this;
    }

    public UpdateBuilder setUpdateChecker(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
        return this;
    }

    public UpdateBuilder setUpdateStrategy(UpdateStrategy updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }

    public UpdateBuilder setFileChecker(FileChecker fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public UpdateBuilder setDownloadNotifier(DownloadNotifier downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    /** Starts the check in the background; errors end it quietly (logged). Call on the main thread. */
    public void check() {
        new UpdateFlow(config.getUrl(), checkWorker, config.getUpdateParser(), updateChecker,
                config.getCheckNotifier(), updateStrategy, fileChecker, downloadNotifier,
                config.getInstallNotifier()).check();
    }
}
