/*
 * Callback contract reporting a wheel's value moving from an old value to a new one.
 */
package com.solvivo.shopping.widget.pickerview.wheel;

public interface OnWheelChangedListener {
    public void onChanged(WheelView wheel, int oldValue, int newValue);
}
