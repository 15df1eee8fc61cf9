// Stand-in for the pull-to-refresh library's container: written from this app's callers.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one content view. A downward pull on content at its top (past the header height) or
 * autoRefresh starts a refresh: the header stays open and the listener runs until
 * onRefreshComplete. A refresh never starts while one runs.
 */
public class PtrFrameLayout extends FrameLayout {
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PULLING = 1;
    protected static final int STATE_REFRESHING = 2;

    private OnDefaultRefreshListener listener;
    private View header;
    private final int headerHeight;
    private final int touchSlop;
    private boolean disableWhenHorizontalMove;
    private int state = STATE_IDLE;
    private float downX;
    private float downY;
    private boolean horizontalMove;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Puts the header above the content; it slides in with the pull. */
    protected void setHeaderView(View view) {
        header = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        view.setTranslationY(-headerHeight);
    }

    public void setOnRefreshListener(OnDefaultRefreshListener listener) {
        this.listener = listener;
    }

    /** With true, a drag that starts sideways stays with the children for its whole gesture. */
    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /** Opens the header and calls the listener, unless a refresh already runs. */
    public void autoRefresh(boolean atOnce) {
        if (state == STATE_REFRESHING) {
            return;
        }
        startRefresh();
    }

    /** Ends a running refresh and closes the header; does nothing when no refresh runs. */
    public void onRefreshComplete() {
        if (state != STATE_REFRESHING) {
            return;
        }
        setState(STATE_IDLE, 0);
        onRefreshFinished();
    }

    protected void onRefreshFinished() {
    }

    /** Called on every state or offset change; the classic layout updates its header text. */
    protected void onUIChange(int state, int offset, int headerHeight) {
    }

    private void startRefresh() {
        // The state is set before the listener runs, so a completion inside it leaves the layout idle.
        setState(STATE_REFRESHING, headerHeight);
        if (listener != null) {
            listener.onRefreshBegin(this);
        }
    }

    private void setState(int newState, int offset) {
        state = newState;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setTranslationY(offset - headerHeight);
        }
        onUIChange(newState, offset, headerHeight);
    }

    private View getContent() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (!isEnabled() || listener == null || content == null || state == STATE_REFRESHING) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                horizontalMove = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (state != STATE_PULLING) {
                    if (!horizontalMove && disableWhenHorizontalMove && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        horizontalMove = true;
                    }
                    if (horizontalMove || dy <= touchSlop || Math.abs(dx) > dy
                            || !listener.checkCanDoRefresh(this, content)) {
                        return super.dispatchTouchEvent(ev);
                    }
                    // The pull takes the gesture over: the children see it cancelled.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                setState(STATE_PULLING, (int) Math.max(0, (dy - touchSlop) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_PULLING) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - downY - touchSlop) / 2 >= headerHeight) {
                        startRefresh();
                    } else {
                        setState(STATE_IDLE, 0);
                    }
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }
}
