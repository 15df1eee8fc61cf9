/*
 * Shows the highlighted point's row in a small inflated box and paints that box onto the chart
 * canvas. The host supplies the chart with setChartView and the rows and metric type with
 * setListData. For each highlight it calls refreshContent, which fills the two texts and measures
 * the box, and then draw(canvas, x, y), which places it. refreshContent has to run first, because
 * draw reads the size that its layout pass sets.
 */
package com.solvivo.shopping.widget.charting.markerView;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.ManagementAnalsisBean;
import com.solvivo.shopping.widget.charting.charts.MyLineChart;
import com.solvivo.shopping.widget.charting.data.Entry;

import java.util.List;

/**
 * Box drawn above the highlighted point with the date and the metric's value of the row the
 * point stands for (an entry's x is its row index).
 */
public class MyMarkerView extends FrameLayout {
    private final TextView date;
    private final TextView value;
    private MyLineChart chart;
    private List<ManagementAnalsisBean.DataAnalysisBean.DataBean> rows;
    private String type = "";

    public MyMarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        date = findViewById(R.id.marker_date);
        value = findViewById(R.id.marker_value);
    }

    public void setChartView(MyLineChart chart) {
        this.chart = chart;
    }

    public void setListData(List<ManagementAnalsisBean.DataAnalysisBean.DataBean> rows, String type) {
        this.rows = rows;
        this.type = type;
    }

    /**
     * Maps the type codes "1" to "4" to the label shown before the value; any other code,
     * including the default "", gives an empty label.
     */
    private static String metricName(String type) {
        switch (type) {
            case "1":
                return "有效订单";
            case "2":
                return "销售总额";
            case "3":
                return "客单价";
            case "4":
                return "自提比例";
            default:
                return "";
        }
    }

    public void refreshContent(Entry e) {
        // Truncates the x value to a row index, so x 2.0 and x 2.7 both read row 2.
        int index = (int) e.getX();
        if (rows != null && index >= 0 && index < rows.size()) {
            date.setText(rows.get(index).getDate());
            value.setText(metricName(type) + "：" + rows.get(index).getCount());
        } else {
            // Without rows, or for an index outside them, the date is cleared and the raw y value
            // is shown.
            date.setText("");
            value.setText(String.valueOf(e.getY()));
        }
        // UNSPECIFIED lets the box take its natural size; the layout call then makes getWidth and
        // getHeight valid for draw.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Centred above the point, kept inside the chart; below the point when there is no room above. */
    public void draw(Canvas canvas, float posX, float posY) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        float left = posX - getWidth() / 2f;
        float top = posY - getHeight() - gap;
        if (chart != null) {
            // Clamps the box into the chart's width: with a chart 300px wide, a 100px box and posX
            // 20, left is -30 and becomes 0.
            left = Math.max(0, Math.min(left, chart.getWidth() - getWidth()));
        }
        if (top < 0) {
            top = posY + gap;
        }
        // Saving and restoring keeps the translation from shifting whatever the chart draws
        // afterwards.
        int save = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
