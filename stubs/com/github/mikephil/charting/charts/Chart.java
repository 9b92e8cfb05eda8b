// Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

/** A view that draws its data plainly; each chart type draws its own shapes. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T data;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) {
            drawData(canvas);
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** Where value v lies between the lower and upper bound of the data (0 included), from 0 to 1. */
    protected float fraction(float v) {
        float min = Math.min(0f, data.getYMin());
        float max = Math.max(0f, data.getYMax());
        return max == min ? 0f : (v - min) / (max - min);
    }
}
