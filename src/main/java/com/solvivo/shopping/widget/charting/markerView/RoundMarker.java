/*
 * Sizes are fixed at construction from the display density: radius 5dp and ring 2dp, so at density
 * 2 the outer circle is 10px and the inner one 6px. draw paints the coloured circle first and the
 * white one on top, which leaves the ring visible.
 */
package com.solvivo.shopping.widget.charting.markerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Round dot drawn on the highlighted point: a white disc ringed in the line's colour.
 */
public class RoundMarker {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float ring;

    public RoundMarker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        radius = 5 * density;
        ring = 2 * density;
    }

    public void draw(Canvas canvas, float x, float y, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius - ring, paint);
    }
}
