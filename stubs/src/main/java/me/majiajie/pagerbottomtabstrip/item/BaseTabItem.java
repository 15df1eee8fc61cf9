// Stand-in for the bottom-tab library's tab item base: written from this app's callers.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

/** One tab of a PageNavigationView; the controller checks and unchecks it. */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    /** Shows the checked or the default look. */
    public abstract void setChecked(boolean checked);
}
