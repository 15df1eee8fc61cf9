// Stand-in for the update-plugin library's dialog helper: written from this app's callers.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class SafeDialogHandle {

    private SafeDialogHandle() {
    }

    /** Shows the dialog unless it is already showing or its Activity is finishing. */
    public static void safeShowDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing() || isFinishing(dialog)) {
            return;
        }
        dialog.show();
    }

    /** Dismisses the dialog only while it shows and its Activity is not finishing. */
    public static void safeDismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing() || isFinishing(dialog)) {
            return;
        }
        dialog.dismiss();
    }

    private static boolean isFinishing(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
