/*
 * Read-only contract between a data set and the line chart: entry access by index or by nearest x,
 * the cached value ranges, and every style setting the renderer reads. LineDataSet implements it
 * with plain getters.
 */
package com.solvivo.shopping.widget.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.solvivo.shopping.widget.charting.components.YAxis;
import com.solvivo.shopping.widget.charting.data.Entry;
import com.solvivo.shopping.widget.charting.formatter.IFillFormatter;

/**
 * What the line chart reads from a data set.
 */
public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** Index of the entry whose x is nearest to x, -1 when empty. */
    int getEntryIndexForX(float x);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    int getFillAlpha();

    int getFillColor();

    Drawable getFillDrawable();

    IFillFormatter getFillFormatter();

    boolean isHighlightEnabled();

    int getHighLightColor();

    boolean isHorizontalHighlightIndicatorEnabled();

    float getValueTextSize();

    /**
     * Recomputes the values behind getXMin, getXMax, getYMin and getYMax; call it after the
     * entries change.
     */
    void calcMinMax();
}
