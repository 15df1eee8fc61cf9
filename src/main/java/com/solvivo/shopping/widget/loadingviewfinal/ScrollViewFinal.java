package com.solvivo.shopping.widget.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view used as the content of the pull-to-refresh screens.
 */
public class ScrollViewFinal extends ScrollView {

    public ScrollViewFinal(Context context) {
        super(context);
    }

    public ScrollViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
