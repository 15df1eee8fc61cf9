// Stand-in for the update-plugin library's "update found" notifier base: written from this app's callers.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.model.Update;

/** Builds the dialog that offers the update; its buttons call sendDownloadRequest / sendUserCancel. */
public abstract class CheckNotifier {
    protected Update update;
    private UpdateFlow flow;

    void bind(UpdateFlow flow, Update update) {
        this.flow = flow;
        this.update = update;
    }

    public abstract Dialog create(Activity activity);

    /** The user agreed: download the update (once). */
    public final void sendDownloadRequest() {
        UpdateFlow f = flow;
        flow = null;
        if (f != null) {
            f.download();
        }
    }

    /** The user declined: the flow ends here. */
    public final void sendUserCancel() {
        flow = null;
    }
}
