/*
 * Converts between chart values and pixels by linear scaling into the content rectangle; prepare
 * must run first with the rectangle and the value ranges. The y axis is flipped because pixel y
 * grows downward: with content 0 to 200px tall and y from 0 to 10, y 5 maps to 100px and y 10 to
 * 0.
 */
package com.solvivo.shopping.widget.charting.utils;

import android.graphics.RectF;

/**
 * Maps chart values to pixels of the content area and back, for one y axis.
 */
public class Transformer {
    private final RectF content = new RectF();
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public void prepare(RectF contentRect, float xMin, float xMax, float yMin, float yMax) {
        content.set(contentRect);
        this.xMin = xMin;
        // A zero range becomes 1, so there is no division by zero, e.g. when every y is equal.
        this.xRange = xMax - xMin == 0 ? 1f : xMax - xMin;
        this.yMin = yMin;
        this.yRange = yMax - yMin == 0 ? 1f : yMax - yMin;
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(content.left + (x - xMin) / xRange * content.width(),
                content.bottom - (y - yMin) / yRange * content.height());
    }

    public MPPointD getValuesByTouchPoint(float px, float py) {
        return new MPPointD(xMin + (px - content.left) / content.width() * xRange,
                yMin + (content.bottom - py) / content.height() * yRange);
    }
}
