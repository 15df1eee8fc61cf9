/*
 * Keeps a row of text tabs in step with a ViewPager and paints the strip's lines itself.
 * setViewPager registers a page listener and builds one tab per adapter page. Scroll callbacks
 * store the position and fraction that onDraw uses to slide the indicator between two tabs, and
 * page selection restyles the tabs. The setters change the shared colour, size and length fields,
 * then restyle the tabs or only redraw.
 */
package com.solvivo.shopping.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one text tab per page title, an underline across the strip and an
 * indicator line under the current tab that follows the paging. Setters restyle existing tabs.
 */
public class TabPageIndicator extends HorizontalScrollView {

    public enum IndicatorMode {
        /** Tabs wrap their text; the indicator has the same fixed length under every tab. */
        MODE_NOWEIGHT_NOEXPAND_SAME
    }

    /**
     * The scroll view's only child. It holds the tabs in page order, so a child index is a page
     * position.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    /**
     * The fraction of the way from currentPosition to the next page, as ViewPager reports it.
     */
    private float currentOffset;
    /**
     * Drives the text styles, while currentPosition drives the indicator; the two differ during a
     * swipe.
     */
    private int selectedPosition;
    private int indicatorColor = 0xFF0099E6;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int textColorSelected = 0xFF222222;
    private float textSize;
    private float textSizeSelected;
    private int sameLineLength;
    private int dividerPadding;
    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width when the tabs are narrower.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and this lets the lines be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        // Lines are at least 1 px thick even on low-density screens.
        underlineHeight = Math.max(1, (int) (density / 2));
        tabPadding = (int) (16 * density);
        dividerPadding = (int) (12 * density);
        textSize = textSizeSelected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;
        // Each call adds one more listener; none is removed.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Scrolls so that the tab, advanced by the same fraction of its width, sits
                    // about a third of the strip's width in from the left edge.
                    smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - getWidth() / 3, 0);
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Tabs are rebuilt from the adapter. Without an adapter the strip is empty and onDraw
        // paints nothing.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The indicator and the styles both start at the pager's current page, with no partial
        // offset.
        currentPosition = selectedPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setTextColor(selected ? textColorSelected : textColor);
            // Sizes are kept in px, so the unit is given explicitly.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? textSizeSelected : textSize);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline spans the container, which can be wider than the visible strip.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Between pages, both edges are blended linearly. Example: current tab 0 to 100, next tab
        // 100 to 180, offset 0.25 gives 25 to 120.
        if (currentOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentOffset * next.getLeft() + (1f - currentOffset) * left;
            right = currentOffset * next.getRight() + (1f - currentOffset) * right;
        }
        // A fixed length is centred on the blended span. Example: centre 72.5 and length 40 give a
        // line from 52.5 to 92.5.
        if (sameLineLength > 0) {
            float center = (left + right) / 2f;
            left = center - sameLineLength / 2f;
            right = center + sameLineLength / 2f;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);

        paint.setColor(dividerColor);
        // Draws a divider after each tab but the last, as wide as the underline and inset by
        // dividerPadding at top and bottom.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + underlineHeight,
                    height - dividerPadding, paint);
        }
    }

    /** The callers ask for the one mode there is. */
    public void setIndicatorMode(IndicatorMode mode) {
    }

    /** Vertical inset of the dividers between tabs. */
    public void setDividerPadding(int px) {
        this.dividerPadding = px;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        this.underlineColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setTextColorSelected(int color) {
        this.textColorSelected = color;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    /** Sizes in px of the other tabs and of the selected tab. */
    public void setTextSize(int normalPx, int selectedPx) {
        // Stored as floats and applied in px by updateTabStyles.
        this.textSize = normalPx;
        this.textSizeSelected = selectedPx;
        updateTabStyles();
    }

    /** Fixed indicator length in px; 0 lets the indicator span the tab. */
    public void setSameLineLength(int px) {
        this.sameLineLength = px;
        invalidate();
    }
}
