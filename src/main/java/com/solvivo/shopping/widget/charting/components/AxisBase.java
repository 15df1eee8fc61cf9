package com.solvivo.shopping.widget.charting.components;

/**
 * Range, grid lines, axis line and labels of an axis. A minimum or maximum set by hand wins over
 * the one taken from the data.
 */
public class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private int gridColor = 0xFFE5E5E5;
    private int axisLineColor = 0xFF999999;
    private boolean customMin;
    private boolean customMax;
    private float axisMinimum;
    private float axisMaximum = 1f;
    private int labelCount = 6;
    private boolean forceLabels;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    public void resetAxisMaximum() {
        customMax = false;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** force spreads exactly count labels evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    /** Takes the range from the data where none was set by hand. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin ? axisMinimum : dataMin;
        float max = customMax ? axisMaximum : dataMax;
        if (max <= min) {
            max = min + 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
    }

    /**
     * Label values: forced ones evenly spaced including both ends, otherwise multiples of a round
     * step (1, 2, 5 times a power of ten) giving at most labelCount labels.
     */
    public float[] getLabelValues() {
        int count = Math.max(2, labelCount);
        float range = axisMaximum - axisMinimum;
        if (forceLabels) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = axisMinimum + range * i / (count - 1);
            }
            return values;
        }
        double raw = range / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude > 5 ? 10 * magnitude : raw / magnitude > 2 ? 5 * magnitude
                : raw / magnitude > 1 ? 2 * magnitude : magnitude;
        double first = Math.ceil(axisMinimum / step) * step;
        int n = (int) Math.floor((axisMaximum - first) / step) + 1;
        float[] values = new float[Math.max(0, n)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }
}
