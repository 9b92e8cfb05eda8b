// Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** Each series as a line through its entries, spaced evenly from left to right. */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float pad = 8f * getResources().getDisplayMetrics().density;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad;
        paint.setStrokeWidth(pad / 4);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            int n = values.size();
            float lastX = 0f;
            float lastY = 0f;
            for (int i = 0; i < n; i++) {
                // Entries are spaced evenly by their position in the list and their x values are
                // ignored, unlike MPAndroidChart, which places each entry at its x on the chart's
                // axis.
                float x = pad + (n == 1 ? w / 2 : w * i / (n - 1));
                float y = pad + h * (1f - fraction(values.get(i).getY()));
                paint.setColor(set.getColor(i));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, pad / 2, paint);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
