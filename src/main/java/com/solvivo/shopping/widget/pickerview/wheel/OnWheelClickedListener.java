/*
 * Callback contract reporting which item index was clicked on a wheel.
 */
package com.solvivo.shopping.widget.pickerview.wheel;

public interface OnWheelClickedListener {
    public void onItemClicked(WheelView wheel, int itemIndex);
}
