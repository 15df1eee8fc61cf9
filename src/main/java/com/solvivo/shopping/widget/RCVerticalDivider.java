/*
 * Item decoration that reserves one pixel under every item. In onDrawOver it draws a 1-pixel line
 * across that gap, from the left margin to the width minus the right margin, on top of the
 * children. The line under the last attached child is skipped unless showLastLine is set. Margins
 * arrive in dp and are stored in pixels.
 */
package com.solvivo.shopping.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvivo.shopping.R;
import com.solvivo.shopping.utils.SizeUtils;

public class RCVerticalDivider extends RecyclerView.ItemDecoration {

    private Rect mBounds = new Rect();
    private Paint mPaint;
    private int mMarginLeft = 0, mMarginRight = 0;
    private boolean showLastLine = false;

    public RCVerticalDivider(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ContextCompat.getColor(context, R.color.divider_line));
        mPaint.setStrokeWidth(1);
    }

    public RCVerticalDivider(Context context, boolean showLastLine) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ContextCompat.getColor(context, R.color.divider_line));
        mPaint.setStrokeWidth(1);
        this.showLastLine = showLastLine;
    }

    /**
     * color is a color resource id resolved through ContextCompat; showLastLine stays false here.
     */
    public RCVerticalDivider(Context context, int color, int marginStart, int marginEnd) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ContextCompat.getColor(context, color));
        mPaint.setStrokeWidth(1);
        mMarginLeft = SizeUtils.dp2px(context, marginStart);
        mMarginRight = SizeUtils.dp2px(context, marginEnd);
    }

    public RCVerticalDivider(Context context, int marginStart, int marginEnd) {
        // Reuses the default paint setup, then sets only the margins.
        this(context);
        mMarginLeft = SizeUtils.dp2px(context, marginStart);
        mMarginRight = SizeUtils.dp2px(context, marginEnd);
    }

    /**
     * Only defers to super; the lines are drawn in onDrawOver so they lie over the children.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int left = mMarginLeft;
        final int right = parent.getWidth() - mMarginRight;

        // Counts attached child views, not adapter items: with 5 children and showLastLine false,
        // lines go under the first 4.
        final int childCount = showLastLine?parent.getChildCount():parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // The decorated bounds include the 1-pixel offset and the child's margins, so bottom
            // is the lower edge of the reserved gap.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            final int bottom = mBounds.bottom;
            c.drawLine(left, bottom, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Applied to every item, including the last one, even when its line is not drawn.
        outRect.set(0, 0, 0, 1); //底部留出1px分割线
    }
}
