package com.solvivo.shopping.widget.charting.utils;

/**
 * A point in pixels or in chart values.
 */
public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
