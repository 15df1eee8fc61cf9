// Stand-in for the flexbox library's RecyclerView layout manager (support-library RecyclerView): written from this app's callers.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays every item out in rows left to right (FlexDirection.ROW); with FlexWrap.WRAP an item
 * that does not fit the width starts a new row. A row is as tall as its tallest item. All items
 * are laid out (no scrolling, no recycling), so a wrap_content RecyclerView shows every row.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private final boolean wrap;

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        wrap = flexWrap == FlexWrap.WRAP;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // A width of 0 means the width is not known yet (unspecified): no wrapping then.
            if (wrap && x > left && right > left && x + w > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
