// Stand-in for the update-plugin library's "ready to install" notifier base: written from this app's callers.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/** Builds the dialog shown once the APK is downloaded; its buttons call sendToInstall / sendUserCancel. */
public abstract class InstallNotifier {
    protected Update update;
    protected File file;
    private UpdateFlow flow;

    void bind(UpdateFlow flow, Update update, File file) {
        this.flow = flow;
        this.update = update;
        this.file = file;
    }

    public abstract Dialog create(Activity activity);

    /** Opens the system installer for the downloaded file. */
    public final void sendToInstall() {
        if (flow != null) {
            flow.install(file);
        }
    }

    public final void sendUserCancel() {
        flow = null;
    }
}
