/*
 * Draws a vertical list of text items with the current one centred between two lines, and lets
 * touch change it. A pixel offset holds how far the items are shifted from rest. Drags, flings and
 * tap-scrolls all feed that offset through scrollBy, which turns each whole row height of offset
 * into a step of the current index. A Scroller drives flings and the short animations that settle
 * on a whole row, and computeScroll advances it. Index changes, whether from touch or from
 * setCurrentItem, go to the registered OnWheelChangedListeners.
 */
package com.solvivo.shopping.widget.pickerview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. The centred item is the current one; dragging or flinging moves
 * it item by item and the wheel settles on a whole item. A tap on an item scrolls to it.
 */
public class WheelView extends View {
    /**
     * The number of rows the view is tall. onDraw paints one more row on each side, so rows
     * scrolling in are visible.
     */
    private static final int VISIBLE = 5;

    private List<String> items = new ArrayList<>();
    private int currentItem;
    private boolean cyclic;
    /**
     * Positive when the items are shifted down, which brings earlier items toward the centre.
     */
    private float offset;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    /**
     * Scroller positions count from 0, so this holds the last one read and computeScroll passes on
     * only the change.
     */
    private int lastScrollerY;
    private final int touchSlop;
    private final List<OnWheelChangedListener> changedListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        normalPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        setTextColors(0xFF999999, 0xFF333333);
    }

    /** Keeps the current index, clamped to the new list. */
    public void setItems(List<String> list) {
        items = list;
        // On an empty list, setCurrentItem returns at once and the old index stays.
        setCurrentItem(Math.max(0, Math.min(currentItem, list.size() - 1)));
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        float px = sp * getResources().getDisplayMetrics().scaledDensity;
        normalPaint.setTextSize(px);
        // Selected text is 15% larger, and itemHeight derives from it, so the layout is requested
        // again.
        selectedPaint.setTextSize(px * 1.15f);
        requestLayout();
        invalidate();
    }

    public void setTextColors(int normal, int selected) {
        normalPaint.setColor(normal);
        selectedPaint.setColor(selected);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (items.isEmpty()) {
            return;
        }
        // A cyclic wheel wraps the index into range (size 12: -1 gives 11, 13 gives 1); otherwise
        // the index is clamped to the ends.
        index = cyclic ? ((index % items.size()) + items.size()) % items.size()
                : Math.max(0, Math.min(index, items.size() - 1));
        // Listeners fire only on a real change. They run over a copy of the list, so one of them
        // can add listeners during dispatch.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : new ArrayList<>(changedListeners)) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    private float itemHeight() {
        // Each row is 2.2 times the selected text size. Measuring, drawing and scrolling all use
        // this height.
        return selectedPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemH / 2, getWidth(), centerY - itemH / 2, normalPaint);
        canvas.drawLine(0, centerY + itemH / 2, getWidth(), centerY + itemH / 2, normalPaint);
        int n = items.size();
        // With VISIBLE at 5, this draws rows -3 to 3 around the current one.
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic && n > 0) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + i * itemH + offset;
            // The row whose centre lies within half a row of the middle uses the selected paint,
            // so the highlight moves while dragging.
            Paint p = Math.abs(y - centerY) < itemH / 2 ? selectedPaint : normalPaint;
            // Shifting the baseline by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(items.get(index), x, y - (p.descent() + p.ascent()) / 2, p);
        }
    }

    /** Moves the wheel by dy px, changing the current item each time a whole item has passed. */
    private void scrollBy(float dy) {
        offset += dy;
        float itemH = itemHeight();
        // Casting truncates toward zero, so a step is taken only once a whole row has passed.
        // Example: with 40 px rows, an offset of 95 gives 2 steps, the index drops by 2 and 15 px
        // of offset remain.
        int steps = (int) (offset / itemH);
        if (steps != 0) {
            int target = currentItem - steps;
            // A non-cyclic wheel running past an end stops there: the index is clamped, the offset
            // is dropped and any fling is halted.
            if (!cyclic && (target < 0 || target >= items.size())) {
                target = Math.max(0, Math.min(target, items.size() - 1));
                offset = 0;
                scroller.forceFinished(true);
            } else {
                offset -= steps * itemH;
            }
            setCurrentItem(target);
        }
        // Keeps the first and last rows from being dragged away from the centre.
        if (!cyclic && ((currentItem == 0 && offset > 0) || (currentItem == items.size() - 1 && offset < 0))) {
            offset = 0;
        }
        invalidate();
    }

    private void settle() {
        if (Math.abs(offset) > 1) {
            float itemH = itemHeight();
            // Rounds to the nearest row. Past half a row it animates on to a full row, which
            // scrollBy turns into a step; otherwise it animates back to 0. An offset of a pixel or
            // less snaps straight to 0.
            int target = offset > itemH / 2 ? (int) itemH : offset < -itemH / 2 ? (int) -itemH : 0;
            // The new animation starts again at 0, so the last position read is reset to match.
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, (int) (target - offset), 200);
            invalidate();
            return;
        }
        offset = 0;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            invalidate();
            // When an animation ends, settle runs. It may start a short correction, and that
            // correction ends with the offset at 0.
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release within the touch slop of the press counts as a tap; ACTION_CANCEL
                // always takes the fling branch.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) < touchSlop) {
                    // The number of rows between the tap and the centre, rounded. Example: height
                    // 200, row 40, tap at y 170 gives round(1.75) = 2, so two rows below.
                    int rel = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    int n = items.size();
                    int index = cyclic ? (((currentItem + rel) % n) + n) % n : currentItem + rel;
                    if (index >= 0 && index < n) {
                        offset = 0;
                        lastScrollerY = 0;
                        // A negative offset moves later rows up, so scrolling -rel rows brings the
                        // tapped row to the centre.
                        scroller.startScroll(0, 0, 0, (int) (-rel * itemHeight()), 200);
                        invalidate();
                    }
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    lastScrollerY = 0;
                    scroller.fling(0, 0, 0, (int) velocityTracker.getYVelocity(), 0, 0,
                            -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    // A fling with no speed finishes at once and computeScroll would never settle
                    // it, so settle runs here.
                    if (scroller.isFinished()) {
                        settle();
                    }
                    invalidate();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Once the view accepts the press, it takes the whole gesture.
        return true;
    }
}
