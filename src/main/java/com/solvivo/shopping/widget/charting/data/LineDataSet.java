/*
 * Holds one line's entries together with its drawing options, and caches the x and y extent of the
 * entries for the chart. calcMinMax fills the four range fields in one pass over the list. The
 * constructor and setValues both run it, so a caller who changes the list in place must call
 * notifyDataSetChanged, or the getters keep the old ranges. Size setters take dp and convert to
 * pixels at once, so the matching getters return pixels.
 */
package com.solvivo.shopping.widget.charting.data;

import android.graphics.drawable.Drawable;

import com.solvivo.shopping.widget.charting.components.YAxis;
import com.solvivo.shopping.widget.charting.formatter.IFillFormatter;
import com.solvivo.shopping.widget.charting.interfaces.datasets.ILineDataSet;
import com.solvivo.shopping.widget.charting.utils.Utils;

import java.util.List;

/**
 * Points of one line (ordered by x) with its look: line, circles, fill and highlight. Widths and
 * radii are set in dp.
 */
public class LineDataSet implements ILineDataSet {
    /**
     * Must not be null, because the constructor's calcMinMax iterates it at once; the list is kept
     * as given, not copied.
     */
    private List<Entry> values;
    private final String label;
    /**
     * Cached by calcMinMax. An empty list leaves each min at Float.MAX_VALUE and each max at
     * -Float.MAX_VALUE, so min greater than max means there is no data.
     */
    private float xMin, xMax, yMin, yMax;
    private int color = 0xFF8CEAFF;
    private int circleColor = 0xFF8CEAFF;
    private int highLightColor = 0xFFBB73FF;
    private int fillColor = 0xFF8CEAFF;
    private int fillAlpha = 85;
    private Drawable fillDrawable;
    private IFillFormatter fillFormatter;
    /**
     * Stored in pixels: the default 1dp is converted with the system display density when the
     * object is built, e.g. 2px at density 2.
     */
    private float lineWidth = Utils.convertDpToPixel(1f);
    private float circleRadius = Utils.convertDpToPixel(4f);
    private float valueTextSize = Utils.convertDpToPixel(9f);
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawIcons = true;
    private boolean drawFilled;
    private boolean highlightEnabled = true;
    private boolean drawHorizontalHighlight = true;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
        calcMinMax();
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    /** Recomputes the ranges after the values changed. */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        // Starting min at the largest float and max at its negative lets the first entry replace
        // both; with entries at x 3 and 7, xMin becomes 3 and xMax 7.
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getEntryIndexForX(float x) {
        int best = -1;
        for (int i = 0; i < values.size(); i++) {
            // Linear scan, so the list need not be sorted; the strict < keeps the first of equally
            // near entries. For x values 0, 1, 2 and x = 1.5, index 1 (distance 0.5) wins, and
            // index 2 (also 0.5) does not replace it.
            if (best < 0 || Math.abs(values.get(i).getX() - x) < Math.abs(values.get(best).getX() - x)) {
                best = i;
            }
        }
        return best;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        // Fixed, so every LineDataSet is plotted against the left axis.
        return YAxis.AxisDependency.LEFT;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        this.drawHorizontalHighlight = enabled;
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlight;
    }

    public void setLineWidth(float dp) {
        // Converted once here, so getLineWidth returns pixels, e.g. 2dp gives 6px at density 3.
        this.lineWidth = Utils.convertDpToPixel(dp);
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float dp) {
        this.circleRadius = Utils.convertDpToPixel(dp);
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    /** Data sets here carry no icons; the flag is only kept. */
    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    public void setValueTextSize(float dp) {
        this.valueTextSize = Utils.convertDpToPixel(dp);
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawFilled(boolean enabled) {
        this.drawFilled = enabled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    /** 0-255, used with the fill colour. */
    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        // Clearing the drawable lets the colour take effect again: setFillColor after
        // setFillDrawable undoes the drawable, while the reverse order keeps it.
        this.fillDrawable = null;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    /** Takes the place of the fill colour. */
    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        this.fillFormatter = formatter;
    }

    @Override
    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }
}
