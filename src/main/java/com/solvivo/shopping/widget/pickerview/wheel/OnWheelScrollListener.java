/*
 * Callback contract pairing notifications for when a wheel's scrolling starts and finishes.
 */
package com.solvivo.shopping.widget.pickerview.wheel;

public interface OnWheelScrollListener {
    public void onScrollingStarted(WheelView wheel);
    public void onScrollingFinished(WheelView wheel);
}
