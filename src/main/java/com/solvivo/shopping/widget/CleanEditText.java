/*
 * Adds a tap-to-clear icon in the right compound-drawable slot of an edit text. The constructor
 * picks the icon, sizes it and takes it out of the slot. After that, text changes (through the
 * TextWatcher it registers on itself) and focus changes call showClear to put the icon back or
 * remove it. onTouchEvent treats a finger lifted over that slot as a request to empty the field.
 */
package com.solvivo.shopping.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear icon at its end, shown while it has focus and holds text. A tap on the
 * icon empties the field. A right drawable set in XML is used as the icon.
 */
public class CleanEditText extends AppCompatEditText implements TextWatcher {
    private Drawable clearDrawable;

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable in left, top, right, bottom order; a platform close icon
        // is used when XML sets none there.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        int size = (int) getTextSize();
        // A drawable passed to setCompoundDrawables needs bounds to be drawn; here it is a square
        // as wide as the text size, e.g. 16px text gives a 16x16 icon.
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(this);
        // Hides an icon placed from XML until focus and text call for it.
        showClear(false);
    }

    private void showClear(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Returns early when the slot already matches, so typing does not reset the drawables on
        // every keystroke.
        if ((d[2] != null) == visible) {
            return;
        }
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon spans from the width minus the total right padding (drawable plus its padding)
        // to the width minus the plain right padding; only the lift is checked, so the press still
        // reaches the base class.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // Emptying the text runs onTextChanged, which hides the icon because the length is now
            // 0.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClear(focused && length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        showClear(hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
