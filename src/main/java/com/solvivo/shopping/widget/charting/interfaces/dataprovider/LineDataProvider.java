package com.solvivo.shopping.widget.charting.interfaces.dataprovider;

import com.solvivo.shopping.widget.charting.data.LineData;

/**
 * A chart that shows line data.
 */
public interface LineDataProvider {
    LineData getLineData();
}
