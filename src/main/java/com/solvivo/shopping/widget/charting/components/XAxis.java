package com.solvivo.shopping.widget.charting.components;

/**
 * The horizontal axis; its range is the data's x range. When enabled, its axis line is drawn
 * under the content.
 */
public class XAxis extends AxisBase {
}
