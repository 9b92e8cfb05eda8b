// Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * One slice per entry, sized by its share of the total, clockwise from the top, each labelled with
 * its value (or its percentage of the total, with percent values on) through the data's formatter.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float total = 0f;
        for (PieDataSet set : data.getDataSets()) {
            for (PieEntry e : set.getValues()) {
                total += Math.abs(e.getY());
            }
        }
        if (total == 0f) {
            return;
        }
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        ValueFormatter formatter = data.getValueFormatter();
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(r / 8);
        float angle = -90f;
        for (PieDataSet set : data.getDataSets()) {
            List<PieEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                float value = values.get(i).getY();
                float sweep = 360f * Math.abs(value) / total;
                paint.setColor(set.getColor(i));
                // Each slice is drawn as a full wedge out from the centre, unlike MPAndroidChart,
                // whose pie chart leaves a hole in the middle by default.
                canvas.drawArc(oval, angle, sweep, true, paint);
                float shown = usePercentValues ? 100f * Math.abs(value) / total : value;
                String label = formatter != null ? formatter.getFormattedValue(shown) : String.valueOf(shown);
                double mid = Math.toRadians(angle + sweep / 2);
                canvas.drawText(label, cx + 0.6f * r * (float) Math.cos(mid), cy + 0.6f * r * (float) Math.sin(mid), text);
                angle += sweep;
            }
        }
    }
}
