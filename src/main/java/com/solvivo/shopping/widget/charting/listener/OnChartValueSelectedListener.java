package com.solvivo.shopping.widget.charting.listener;

import com.solvivo.shopping.widget.charting.data.Entry;
import com.solvivo.shopping.widget.charting.highlight.Highlight;

/**
 * Told which point a tap (or a highlight with callListener) selected, or that it selected none.
 */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
