// Stand-in for the bottom-tab library's tab item base: written from this app's callers.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One tab of a PageNavigationView; the controller checks and unchecks it. */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the checked or the default look. */
    public abstract void setChecked(boolean checked);

    /** Badge with a count; 0 hides it. */
    public abstract void setMessageNumber(int number);

    /** Dot badge without a count. */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract String getTitle();

    /** Called when the already checked tab is tapped again. */
    public void onRepeat() {
    }
}
