// Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** A bar chart whose bars run from left to right, the first entry at the top. */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawBar(Canvas canvas, float slot0, float slot1, float v0, float v1) {
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(v0 * w, slot0 * h, v1 * w, slot1 * h, paint);
    }
}
