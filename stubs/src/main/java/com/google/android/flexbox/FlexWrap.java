// Stand-in for the flexbox library's wrap constants: written from this app's callers.
package com.google.android.flexbox;

public final class FlexWrap {
    /** An item that does not fit the rest of the line starts a new line. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
