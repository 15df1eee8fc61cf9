// Stand-in for the flexbox library's direction constants: written from this app's callers.
package com.google.android.flexbox;

public final class FlexDirection {
    /** Items run left to right. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
