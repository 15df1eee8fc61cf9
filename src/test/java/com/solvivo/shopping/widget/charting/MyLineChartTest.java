package com.solvivo.shopping.widget.charting;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solvivo.shopping.widget.charting.charts.MyLineChart;
import com.solvivo.shopping.widget.charting.components.YAxis;
import com.solvivo.shopping.widget.charting.data.Entry;
import com.solvivo.shopping.widget.charting.data.LineData;
import com.solvivo.shopping.widget.charting.data.LineDataSet;
import com.solvivo.shopping.widget.charting.highlight.Highlight;
import com.solvivo.shopping.widget.charting.interfaces.datasets.ILineDataSet;
import com.solvivo.shopping.widget.charting.listener.OnChartValueSelectedListener;
import com.solvivo.shopping.widget.charting.utils.MPPointD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A tap selects the point nearest in x and reports its value; a tap off the plot selects nothing. */
@RunWith(RobolectricTestRunner.class)
public class MyLineChartTest {
    private final List<String> reports = new ArrayList<>();

    private void tap(MyLineChart chart, float x, float y) {
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tapReportsNearestValue() {
        MyLineChart chart = new MyLineChart(RuntimeEnvironment.getApplication());
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMaximum(20.1f);
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(new LineDataSet(new ArrayList<>(Arrays.asList(new Entry(0, 5), new Entry(1, 12), new Entry(2, 3))), ""));
        chart.setData(new LineData(sets));
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                reports.add(e.getX() + ":" + e.getY());
            }

            @Override
            public void onNothingSelected() {
                reports.add("none");
            }
        });

        MPPointD p1 = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(1, 12);
        MPPointD p2 = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(2, 3);
        // A little beside point 1 and well above it still picks point 1 by its x.
        tap(chart, (float) p1.x + 20, (float) p1.y + 60);
        tap(chart, (float) p2.x - 10, (float) p2.y);
        tap(chart, 1, 1);
        assertEquals(Arrays.asList("1.0:12.0", "2.0:3.0", "none"), reports);
    }
}
