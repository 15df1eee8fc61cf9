// Stand-in for the bottom-tab library's selection listener: written from this app's callers.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /** A different tab got checked. */
    void onSelected(int index, int old);

    /** The checked tab was tapped again. */
    void onRepeat(int index);
}
