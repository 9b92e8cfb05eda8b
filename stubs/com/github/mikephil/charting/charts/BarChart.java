// Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** One upright bar per entry, from the zero line to its value, side by side in entry order. */
public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        int count = 0;
        for (BarDataSet set : data.getDataSets()) {
            count += set.getValues().size();
        }
        int slot = 0;
        float zero = fraction(0f);
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++, slot++) {
                paint.setColor(set.getColor(i));
                float v = fraction(values.get(i).getY());
                // bars fill 80% of their slot
                drawBar(canvas, (slot + 0.1f) / count, (slot + 0.9f) / count, Math.min(zero, v), Math.max(zero, v));
            }
        }
    }

    /** Draws a bar across slot0..slot1 of the width, from value fraction v0 up to v1. */
    protected void drawBar(Canvas canvas, float slot0, float slot1, float v0, float v1) {
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(slot0 * w, h * (1f - v1), slot1 * w, h * (1f - v0), paint);
    }
}
