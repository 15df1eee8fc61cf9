// Stand-in for the pull-to-refresh library's classic layout (text header): written from this app's callers.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Pull-to-refresh layout with a built-in text header that also shows when its screen last refreshed. */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private static final Map<String, Long> LAST_UPDATE = new HashMap<>();
    private final TextView headerText;
    private String lastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setTextColor(Color.GRAY);
        headerText.setTextSize(13);
        setHeaderView(headerText);
    }

    /** The "last updated" time is kept per class of this object (an Activity or Fragment). */
    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateKey = object.getClass().getName();
    }

    @Override
    protected void onRefreshFinished() {
        if (lastUpdateKey != null) {
            LAST_UPDATE.put(lastUpdateKey, System.currentTimeMillis());
        }
    }

    @Override
    protected void onUIChange(int state, int offset, int headerHeight) {
        String text = state == STATE_REFRESHING ? "正在刷新..." : offset >= headerHeight ? "松开刷新" : "下拉刷新";
        Long last = lastUpdateKey == null ? null : LAST_UPDATE.get(lastUpdateKey);
        if (last != null) {
            text += "\n上次更新 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(last));
        }
        headerText.setText(text);
    }
}
