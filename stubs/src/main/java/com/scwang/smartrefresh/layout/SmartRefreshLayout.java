// Stand-in for the smart-refresh library's pull-to-refresh layout: written from this app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh around arbitrary content. A pull (when nothing under the finger can scroll up)
 * or autoRefresh calls onRefresh; finishRefresh keeps the header open at least 300 ms after the
 * start, then closes it over 300 ms. autoRefresh acts only when idle, so a refresh that asks
 * for another one within those 600 ms (HomeFragment does) does not loop.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int PULLING = 1;
    private static final int REFRESHING = 2;
    private static final int FINISHING = 3;
    private static final long MIN_SHOWN = 300;
    private static final long CLOSING = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private int state = IDLE;
    private long refreshStart;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        setOffset(0);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != IDLE) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Ends a running refresh (ignored otherwise); the layout is idle again 300-600 ms later. */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state != REFRESHING) {
            return this;
        }
        state = FINISHING;
        header.setText(success ? "刷新完成" : "刷新失败");
        long shown = SystemClock.uptimeMillis() - refreshStart;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                state = IDLE;
                // In this stub the header jumps shut when the delay ends, unlike the library,
                // which animates it closed.
                setOffset(0);
            }
        }, Math.max(0, MIN_SHOWN - shown) + CLOSING);
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        refreshStart = SystemClock.uptimeMillis();
        // In this stub the header jumps straight to full height, unlike the library, which
        // animates it open as the refresh begins.
        setOffset(headerHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void setOffset(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(child == header ? offset - headerHeight : offset);
        }
        header.setText(state == REFRESHING ? "正在刷新..." : offset >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!enableRefresh || listener == null || (state != IDLE && state != PULLING)) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (state != PULLING) {
                    if (dy <= touchSlop || Math.abs(dx) > dy || canScrollUp(this, downX, downY)) {
                        return super.dispatchTouchEvent(ev);
                    }
                    state = PULLING;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                setOffset((int) Math.max(0, (dy - touchSlop) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULLING) {
                    state = IDLE;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - downY - touchSlop) / 2 >= headerHeight) {
                        startRefresh();
                    } else {
                        setOffset(0);
                    }
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /** True when a view under (x, y) can scroll up, or a child sits pushed above its parent (a collapsed app bar). */
    private boolean canScrollUp(View view, float x, float y) {
        if (view != this && view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child == header || child.getVisibility() != VISIBLE) {
                    continue;
                }
                if (child.getTop() < group.getPaddingTop()) {
                    return true;
                }
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight() && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
