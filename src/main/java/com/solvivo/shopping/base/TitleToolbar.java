/*
 * Keeps the title in a centred single-line text view added as a child in the constructor. setTitle
 * and getTitle use that view once it exists and fall back to Toolbar's own title before then.
 */
package com.solvivo.shopping.base;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Toolbar whose title is shown centred in its own text view.
 */
public class TitleToolbar extends Toolbar {

    private TextView mTitleView;

    /**
     * The only constructor takes attributes, so the toolbar is built from layout inflation or an
     * explicit AttributeSet.
     */
    public TitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTextColor(0xFF222222);
        mTitleView.setSingleLine();
        // Long titles are cut to one line with an ellipsis at the end.
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTitleView, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Toolbar's constructor may set a title from XML before the view exists.
        if (mTitleView == null) {
            super.setTitle(title);
            return;
        }
        mTitleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return mTitleView == null ? super.getTitle() : mTitleView.getText();
    }
}
