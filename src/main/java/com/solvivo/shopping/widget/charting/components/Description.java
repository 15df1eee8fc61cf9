package com.solvivo.shopping.widget.charting.components;

/**
 * The chart's description; callers only switch it off, and the chart draws no text for it.
 */
public class Description extends ComponentBase {
}
