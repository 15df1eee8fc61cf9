package com.solvivo.shopping.widget.charting.components;

import android.graphics.Color;

import com.solvivo.shopping.widget.charting.utils.Utils;

/**
 * Common state of the chart's parts: shown or not, text colour and text size (set in dp).
 */
public class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = Utils.convertDpToPixel(10f);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float dp) {
        this.textSize = Utils.convertDpToPixel(dp);
    }

    /** In px. */
    public float getTextSize() {
        return textSize;
    }
}
