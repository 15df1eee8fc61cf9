package com.solvivo.shopping.widget.headerBehavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * Behavior of the home screen's app bar, named in its layout (app:layout_behavior).
 */
public class HomeHeaderBehavior extends AppBarLayout.Behavior {

    public HomeHeaderBehavior() {
    }

    public HomeHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
