/*
 * Holds the chart's data sets and caches one x range across all sets plus a y range for each axis.
 * The constructor fills the cache through notifyDataChanged, and it must be called again after
 * entries change, because the getters only read the cache. Each set runs its own calcMinMax before
 * its range is merged in.
 */
package com.solvivo.shopping.widget.charting.data;

import com.solvivo.shopping.widget.charting.components.YAxis;
import com.solvivo.shopping.widget.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The data sets of a line chart and their common ranges.
 */
public class LineData {
    private final List<ILineDataSet> dataSets;
    private boolean drawValues = true;
    private float xMin, xMax;
    /**
     * Indexed by AxisDependency ordinal: 0 for LEFT, 1 for RIGHT.
     */
    private final float[] yMin = new float[2];
    private final float[] yMax = new float[2];

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Whether each point's value is written above it. */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Recomputes the ranges from the data sets. */
    public void notifyDataChanged() {
        // Ranges start at opposite extremes so the first non-empty set sets them; if every set is
        // empty, these starting values stay.
        xMin = yMin[0] = yMin[1] = Float.MAX_VALUE;
        xMax = yMax[0] = yMax[1] = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            set.calcMinMax();
            // An empty set does not affect any range.
            if (set.getEntryCount() == 0) {
                continue;
            }
            int axis = set.getAxisDependency().ordinal();
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin[axis] = Math.min(yMin[axis], set.getYMin());
            yMax[axis] = Math.max(yMax[axis], set.getYMax());
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /** An axis without data gets the other axis' range. */
    public float getYMin(YAxis.AxisDependency axis) {
        float v = yMin[axis.ordinal()];
        // An axis with no sets takes the other axis' range; if neither has data, the starting
        // value is returned.
        return v == Float.MAX_VALUE ? yMin[1 - axis.ordinal()] : v;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float v = yMax[axis.ordinal()];
        return v == -Float.MAX_VALUE ? yMax[1 - axis.ordinal()] : v;
    }
}
