/*
 * Draws a line chart from the LineData held by the view and handles touches on it. prepare is the
 * shared step: it lays out the content rectangle from the view size, the y-label widths and the
 * legend. It also fits each axis range to the data and primes both value-to-pixel transformers, so
 * it runs before drawing, hit testing and handing out a transformer. onDraw paints the background,
 * both y axes, the x-axis line, each data set, the highlights and the legend in that order. All of
 * these share one Paint, and each step sets the style, colour, size and alignment it needs.
 */
package com.solvivo.shopping.widget.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solvivo.shopping.widget.charting.components.Description;
import com.solvivo.shopping.widget.charting.components.Legend;
import com.solvivo.shopping.widget.charting.components.XAxis;
import com.solvivo.shopping.widget.charting.components.YAxis;
import com.solvivo.shopping.widget.charting.data.Entry;
import com.solvivo.shopping.widget.charting.data.LineData;
import com.solvivo.shopping.widget.charting.highlight.Highlight;
import com.solvivo.shopping.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.shopping.widget.charting.interfaces.datasets.ILineDataSet;
import com.solvivo.shopping.widget.charting.listener.OnChartValueSelectedListener;
import com.solvivo.shopping.widget.charting.markerView.MyMarkerView;
import com.solvivo.shopping.widget.charting.markerView.RoundMarker;
import com.solvivo.shopping.widget.charting.utils.MPPointD;
import com.solvivo.shopping.widget.charting.utils.Transformer;
import com.solvivo.shopping.widget.charting.utils.Utils;

/**
 * Line chart: left and right y axes with labels and grid lines, filled lines, a legend, and for a
 * highlighted point a highlight line, a round marker and a details marker. A tap (or a drag when
 * dragging is on) highlights the point nearest in x and reports it to the listener; a tap outside
 * the plotting area reports that nothing is selected. Zooming is not offered.
 */
public class MyLineChart extends View implements LineDataProvider {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Transformer leftTransformer = new Transformer();
    private final Transformer rightTransformer = new Transformer();
    private final RectF content = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The distance in pixels a finger may move before the gesture counts as a drag instead of a
     * tap, scaled for the display by ViewConfiguration.
     */
    private final int touchSlop;
    private LineData data;
    /**
     * The highlights being drawn; null means none. setData clears them so old data-set indices are
     * not applied to new data.
     */
    private Highlight[] highlights;
    private OnChartValueSelectedListener listener;
    private MyMarkerView detailsMarker;
    private RoundMarker roundMarker;
    private boolean touchEnabled = true;
    private boolean drawGridBackground = true;
    private boolean drawMarkers = true;
    private boolean dragEnabled = true;
    /**
     * Start of the current gesture, used to tell a tap from a drag.
     */
    private float downX, downY;
    /**
     * Set once a move passes touchSlop and kept until the next ACTION_DOWN, so a dragged gesture
     * never ends as a tap.
     */
    private boolean dragging;

    public MyLineChart(Context context) {
        this(context, null);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        this.drawMarkers = enabled;
    }

    /** With dragging on, moving a finger over the chart moves the highlight along. */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /** The chart does not zoom; its caller turns zooming off. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** Replaces the listener set before. */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        this.listener = l;
    }

    public void setDetailsMarkerView(MyMarkerView marker) {
        this.detailsMarker = marker;
    }

    public void setRoundMarker(RoundMarker marker) {
        this.roundMarker = marker;
    }

    /** True when neither marker is set. */
    public boolean isMarkerAllNull() {
        return detailsMarker == null && roundMarker == null;
    }

    public void setData(LineData data) {
        this.data = data;
        highlights = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    /** Takes up changed values and axis settings. */
    public void notifyDataSetChanged() {
        // Only redraws, and prepare rereads the ranges from LineData. Changed entries must first
        // go through LineData.notifyDataChanged, or the cached ranges stay old.
        invalidate();
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // prepare runs first, so the transformer fits the current size and ranges even before the
        // first draw.
        prepare();
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    private YAxis axis(ILineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    /** Lays out the plotting area and the value ranges of both axes. */
    private void prepare() {
        // Margins are 10dp on each side plus the label widths. The bottom also reserves twice the
        // legend text size when a legend is drawn. E.g. at density 2 with 30px left labels,
        // content.left is 20 + 30 = 50.
        float dp = Utils.convertDpToPixel(1f);
        float leftW = labelWidth(axisLeft);
        float rightW = labelWidth(axisRight);
        float bottom = 10 * dp;
        if (legend.isEnabled() && legend.getForm() != Legend.LegendForm.EMPTY) {
            bottom += legend.getTextSize() * 2;
        }
        content.set(10 * dp + leftW, 10 * dp, getWidth() - 10 * dp - rightW, getHeight() - bottom);
        // Without data the content rectangle is still set, but the axes and transformers keep
        // their earlier values.
        if (data == null) {
            return;
        }
        // Axis ranges are computed before the transformers, which read each axis minimum and
        // maximum.
        xAxis.calculate(data.getXMin(), data.getXMax());
        axisLeft.calculate(data.getYMin(YAxis.AxisDependency.LEFT), data.getYMax(YAxis.AxisDependency.LEFT));
        axisRight.calculate(data.getYMin(YAxis.AxisDependency.RIGHT), data.getYMax(YAxis.AxisDependency.RIGHT));
        leftTransformer.prepare(content, xAxis.getAxisMinimum(), xAxis.getAxisMaximum(),
                axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());
        rightTransformer.prepare(content, xAxis.getAxisMinimum(), xAxis.getAxisMaximum(),
                axisRight.getAxisMinimum(), axisRight.getAxisMaximum());
    }

    private float labelWidth(YAxis axis) {
        // Labels drawn inside the chart, or not drawn at all, need no margin; without data, no
        // labels are measured.
        if (!axis.isEnabled() || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART
                || data == null) {
            return 0;
        }
        paint.setTextSize(axis.getTextSize());
        float width = 0;
        for (float v : axis.getLabelValues()) {
            width = Math.max(width, paint.measureText(label(v)));
        }
        // Adds the 4dp gap that drawAxis leaves between an outside label and the content edge.
        return width + Utils.convertDpToPixel(4f);
    }

    private static String label(float v) {
        // Whole values drop the decimals, e.g. 3.0 gives "3"; others keep one, e.g. 0.75 gives
        // "0.8". String.format follows the default locale, so the decimal separator can vary.
        return v == (long) v ? String.valueOf((long) v) : String.format("%.1f", v);
    }

    /** The point nearest in x to the pixel (x, y) over all highlightable data sets, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) {
            return null;
        }
        prepare();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            // Sets that cannot be highlighted, or have no entries, are skipped; if every set is
            // skipped the result is null.
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer t = getTransformer(set.getAxisDependency());
            // The touch pixel is turned back into an x value, and the set chooses its entry index
            // for that x.
            int index = set.getEntryIndexForX((float) t.getValuesByTouchPoint(x, y).x);
            Entry e = set.getEntryForIndex(index);
            MPPointD p = t.getPixelForValues(e.getX(), e.getY());
            // The horizontal gap weighs 1000 times the vertical gap, so the nearest x wins and y
            // only separates sets at similar x. E.g. gaps (2, 50) score 2050 and (3, 0) score
            // 3000, so the first wins.
            float distance = Math.abs((float) p.x - x) * 1000 + Math.abs((float) p.y - y);
            // Strict less-than: on a tie, the earlier data set keeps the highlight.
            if (distance < bestDistance) {
                bestDistance = distance;
                // Stores the entry's x and the set index, not the entry; entryFor looks the entry
                // up again when it is needed.
                best = new Highlight(e.getX(), i);
            }
        }
        return best;
    }

    private Entry entryFor(Highlight h) {
        // Gives null for a missing highlight, missing data, a set index past the end, or an x the
        // set cannot place.
        if (h == null || data == null || h.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        int index = set.getEntryIndexForX(h.getX());
        return index < 0 ? null : set.getEntryForIndex(index);
    }

    public void highlightValue(Highlight h) {
        highlightValue(h, false);
    }

    /** null clears the highlight; callListener reports the change to the listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = entryFor(h);
        // Only a highlight that resolves to an entry is kept; anything else clears the chart.
        highlights = e == null ? null : new Highlight[]{h};
        invalidate();
        // An invalid highlight is reported as nothing selected.
        if (callListener && listener != null) {
            if (e == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(e, h);
            }
        }
    }

    /** Highlights without telling the listener; null entries are skipped. */
    public void highlightValues(Highlight[] hs) {
        // Stored as given; drawHighlights resolves each entry with entryFor at draw time.
        highlights = hs;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch off or no data, events get the default View handling.
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                // Returning true on ACTION_DOWN claims the gesture, so ACTION_MOVE and ACTION_UP
                // come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal movement past touchSlop starts a drag; vertical movement alone
                // starts nothing.
                if (dragEnabled && (dragging || Math.abs(event.getX() - downX) > touchSlop)) {
                    dragging = true;
                    // Keeps a scrolling parent from taking the gesture away in the middle of a
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    highlightAt(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap means no drag, and the finger ends within touchSlop of the start on both
                // axes.
                if (!dragging && Math.abs(event.getX() - downX) <= touchSlop
                        && Math.abs(event.getY() - downY) <= touchSlop) {
                    highlightAt(event.getX(), event.getY());
                    // Runs the click handling after the highlight has been updated.
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightAt(float x, float y) {
        prepare();
        // A touch outside the content gives a null highlight, which clears the chart and reports
        // nothing selected.
        highlightValue(content.contains(x, y) ? getHighlightByTouchPoint(x, y) : null, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout and ranges are redone on every draw, so a change of size or data needs only an
        // invalidate.
        prepare();
        if (data == null) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            // The content-area fill colour is fixed here rather than taken from a setting.
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawAxis(canvas, axisLeft, leftTransformer);
        drawAxis(canvas, axisRight, rightTransformer);
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        drawHighlights(canvas);
        drawLegend(canvas);
    }

    private void drawAxis(Canvas canvas, YAxis axis, Transformer t) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float gap = Utils.convertDpToPixel(4f);
        paint.setStrokeWidth(1);
        paint.setTextSize(axis.getTextSize());
        // Text is pushed away from the content edge. A left axis outside the chart ends its text
        // 4dp left of content.left; inside, text starts 4dp right of it. The right axis mirrors
        // this.
        Paint.Align align = left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT;
        float textX = left ? (inside ? content.left + gap : content.left - gap)
                : (inside ? content.right - gap : content.right + gap);
        for (float v : axis.getLabelValues()) {
            // Only the y pixel is needed, so x is passed as 0.
            float y = (float) t.getPixelForValues(0, v).y;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.getTextSize() > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.getTextColor());
                paint.setTextAlign(align);
                // Lowers the baseline by a third of the text size, so the label sits about centred
                // on its grid line.
                canvas.drawText(label(v), textX, y + axis.getTextSize() / 3, paint);
            }
        }
        // Alignment goes back to LEFT so later text, such as the legend, starts at its x.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        float x = left ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, paint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        Transformer t = getTransformer(set.getAxisDependency());
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            MPPointD p = t.getPixelForValues(e.getX(), e.getY());
            xs[i] = (float) p.x;
            ys[i] = (float) p.y;
        }
        if (set.isDrawFilledEnabled()) {
            // The fill reaches down to the formatter's value, or else to the axis minimum, which
            // is the bottom of the content.
            float fillValue = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : axis(set).getAxisMinimum();
            float fillY = (float) t.getPixelForValues(0, fillValue).y;
            path.reset();
            // The polygon drops from the fill line at the first x, follows the points, then drops
            // to the fill line at the last x before closing.
            path.moveTo(xs[0], fillY);
            for (int i = 0; i < n; i++) {
                path.lineTo(xs[i], ys[i]);
            }
            path.lineTo(xs[n - 1], fillY);
            path.close();
            Drawable fill = set.getFillDrawable();
            if (fill != null) {
                int save = canvas.save();
                // Clipping to the path lets a drawable spread over the whole content show only
                // under the line.
                canvas.clipPath(path);
                fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                fill.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                paint.setStyle(Paint.Style.FILL);
                // The set's fill alpha replaces the colour's own alpha, e.g. alpha 0x40 with
                // colour 0xFF0188FE gives 0x400188FE.
                paint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xFFFFFF));
                canvas.drawPath(path, paint);
            }
        }
        path.reset();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            path.lineTo(xs[i], ys[i]);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth());
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(set.getValueTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            // Circles are drawn after the line so they sit on top; the hole is a white disc of
            // half the radius.
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], set.getCircleRadius(), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(xs[i], ys[i], set.getCircleRadius() / 2, paint);
                }
            }
            if (data.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                // Value text is centred above the point and clear of the circle by 2px.
                canvas.drawText(label(set.getEntryForIndex(i).getY()), xs[i],
                        ys[i] - set.getCircleRadius() - 2, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawHighlights(Canvas canvas) {
        if (highlights == null) {
            return;
        }
        for (Highlight h : highlights) {
            // Highlights whose entry no longer exists are skipped.
            Entry e = entryFor(h);
            if (e == null) {
                continue;
            }
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            MPPointD p = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            float x = (float) p.x;
            float y = (float) p.y;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(set.getHighLightColor());
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (drawMarkers) {
                if (roundMarker != null) {
                    roundMarker.draw(canvas, x, y, set.getColor());
                }
                if (detailsMarker != null) {
                    // The details marker gets this entry's content before it is drawn.
                    detailsMarker.refreshContent(e);
                    detailsMarker.draw(canvas, x, y);
                }
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        // data is not checked for null here because onDraw returns earlier without it.
        if (!legend.isEnabled() || legend.getForm() == Legend.LegendForm.EMPTY) {
            return;
        }
        float size = legend.getTextSize();
        float x = content.left;
        // The baseline sits one text size above the view bottom, inside the space that prepare
        // reserves.
        float y = getHeight() - size;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            // Data sets without a label get no legend entry.
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, paint);
            // Each entry is a square, a gap of half a size, the label, then two sizes of gap. E.g.
            // size 20 puts the square at 0 to 20 and the text at 30.
            x += size * 1.5f;
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + size * 2;
        }
    }
}
