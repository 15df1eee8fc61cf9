package com.solvivo.shopping.widget.charting.formatter;

import com.solvivo.shopping.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.shopping.widget.charting.interfaces.datasets.ILineDataSet;

/**
 * Gives the y value down (or up) to which the area under a line is filled.
 */
public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
