package app.chart.render;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Base for rendering an axis: sets up the axis paints and computes the axis values.
 */
public abstract class AxisRenderer extends com.github.mikephil.charting.renderer.Renderer {

    /**
     * transformer mapping the content bounds to axis values
     */
    public final com.github.mikephil.charting.utils.Transformer transformer;

    /**
     * paint object used for the grid-lines
     */
    public Paint gridPaint;

    /**
     * paint object that is used for the limit lines
     */
    public Paint limitPaint;

    /**
     * the axis to render
     */
    public final com.github.mikephil.charting.components.AxisBase axis;

    /**
     * paint used for the axis line
     */
    public Paint axisPaint;

    /**
     * anti-aliased paint without further styling
     */
    public Paint fillPaint;

    /**
     * constructor with axis to render, transformer
     */
    public AxisRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, com.github.mikephil.charting.utils.Transformer transformer, com.github.mikephil.charting.components.AxisBase axis) {
        super( viewPortHandler);

        this.transformer = transformer;
        this.axis = axis;

        // Paints are created only when a viewPortHandler is given; otherwise all four stay null.
        if (viewPortHandler != null) {

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            gridPaint = new Paint();
            gridPaint.setColor(Color.GRAY);
            gridPaint.setStrokeWidth(1f);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAlpha(90);

            axisPaint = new Paint();
            axisPaint.setColor(Color.BLACK);
            axisPaint.setStrokeWidth(1f);
            axisPaint.setStyle(Paint.Style.STROKE);

            limitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            limitPaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Computes the axis values.
     *
     * @param min - the minimum value in the data object for this axis
     * @param max - the maximum value in the data object for this axis
     */
    public void computeAxis(float min, float max)
    {
        // calculate the starting and entry point of the y-labels (depending on
        // zoom / contentrect bounds)
        com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler = (com.github.mikephil.charting.utils.ViewPortHandler)this.mViewPortHandler;

        // When the handler passes both checks, min and max come from the values at the content
        // rect's bottom and top edges, overriding the arguments.
        if (viewPortHandler != null && viewPortHandler.a() > 10.0f && !viewPortHandler.c()) {
            RectF contentRect = viewPortHandler.b;

            com.github.mikephil.charting.utils.MPPointD p1 = this.transformer.getValuesByTouchPoint(contentRect.left, contentRect.top);
            com.github.mikephil.charting.utils.MPPointD p2 = this.transformer.getValuesByTouchPoint(contentRect.left, contentRect.bottom);

            min = (float)p2.c;
            max = (float)p1.c;

            com.github.mikephil.charting.utils.MPPointD.recycleInstance(p1);
            com.github.mikephil.charting.utils.MPPointD.recycleInstance(p2);
        }

        computeAxisValues(min, max);
    }

    /**
     * Sets up the axis values. Computes the desired number of labels between the two given extremes.
     */
    public void computeAxisValues(float min, float max)
    {
        int labelCount = this.axis.n;

        double range = Math.abs(max - min);

        // Zero labels or an empty or infinite range leave no entries and a count of 0.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range))
        {
            this.axis.k = new float[]{};
            this.axis.l = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / (double)labelCount;
        double interval = com.github.mikephil.charting.utils.Utils.g(rawInterval);

        // Normalize interval
        double intervalMagnitude = com.github.mikephil.charting.utils.Utils.g(Math.pow(10, (int)Math.log10(interval)));
        // Example: interval 70 with magnitude 10 has digit 7, above 5, so interval becomes 100;
        // digits 1 to 5 are kept.
        int intervalSigDigit = (int)(interval / intervalMagnitude);
        if (intervalSigDigit > 5)
        {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        // first rounds min up to a multiple of interval, last rounds max down: min 3, max 47,
        // interval 10 give 10 and 40, so n is 4.
        double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;

        double last = interval == 0.0 ? 0.0 : com.github.mikephil.charting.utils.Utils.f(Math.floor(max / interval) * interval);

        int n = 0;
        if (interval != 0.0)
        {
            for (double f = first; f <= last; f += interval)
            {
                ++n;
            }
        }

        this.axis.l = n;

        // The array only grows, so it may be longer than n from an earlier call; only the first n
        // slots are written.
        if (this.axis.k.length < n)
        {
            // Ensure stops contains at least numStops elements.
            this.axis.k = new float[n];
        }

        for (int i = 0; i < n; ++i)
        {
            if (first == 0.0) // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                first = 0.0;

            this.axis.k[i] = (float)first;
            first += interval;
        }

        // set decimals
        if (interval < 1)
        {
            // Decimals cover the interval's fraction: 0.05 gives ceil(1.30) = 2; intervals of 1 or
            // more get none.
            this.axis.m = (int)Math.ceil(-Math.log10(interval));
        }
        else
        {
            this.axis.m = 0;
        }
    }
}
