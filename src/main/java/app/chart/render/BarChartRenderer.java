/*
 * Draws bar data sets onto a Canvas. drawData walks the visible sets and calls drawDataSet for
 * each one. That method can first paint a full-height shadow column per entry, then fills the
 * set's BarBuffer with rectangles, maps them to pixels and fills each on-screen bar. drawValues
 * reads the pixel rectangles left in those same buffers, so initBuffers must run first and
 * drawDataSet must run before drawValues. drawHighlighted rebuilds a rectangle per highlight
 * through prepareBarRect into the shared barRect. clipRect and the paints are reused on every call
 * rather than reallocated.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public class BarChartRenderer extends BarBaseRenderer {

    /**
     * the charts sources
     */
    public final com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider chart;

    /**
     * A buffer per data set.
     */
    public com.github.mikephil.charting.buffer.BarBuffer[] buffers;

    /**
     * Stores the current bar dimensions for highlight drawing
     */
    public final RectF barRect = new RectF();
    /**
     * Scratch rectangle for shadow columns. Only left and right come from the entry; top and
     * bottom are set after mapping, from the content rect.
     */
    public final RectF clipRect = new RectF();

    public final Paint shadowPaint;
    public final Paint borderPaint;

    public BarChartRenderer(com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);

        this.chart = chart;

        // The black, alpha-120 color is only a default, because drawHighlighted sets color and
        // alpha again for each highlighted set.
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setColor(Color.rgb(0, 0, 0));
        this.highlightPaint.setAlpha(120);

        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setStyle(Paint.Style.FILL);

        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void drawData(Canvas canvas) {
        // A set's position in this loop is the index used for buffers[i], so this order must match
        // the order initBuffers used.
        com.github.mikephil.charting.data.ChartData bardata = chart.getBarData();

        for (int i = 0; i < bardata.c(); i++) {
            r9.a_2 set = (r9.a_2) bardata.b(i);

            if (set.isVisible()) {
                drawDataSet(canvas, set, i);
            }
        }
    }

    public void drawDataSet(Canvas canvas, r9.a_2 dataSet, int index) {
        // The transformer is picked per set by p0(), so sets bound to different axes map through
        // different matrices.
        com.github.mikephil.charting.utils.Transformer trans = this.chart.d(dataSet.p0());
        Paint border = this.borderPaint;
        border.setColor(dataSet.o());

        dataSet.x();
        border.setStrokeWidth(com.github.mikephil.charting.utils.Utils.c(0.0F));
        dataSet.x();

        boolean drawShadow = this.chart.b();

        if (drawShadow) {
            shadowPaint.setColor(dataSet.S());

            // Each shadow spans x ± half the bar width j. For example, with j = 0.8 an entry at x
            // = 3 covers 2.6 to 3.4 in value space.
            float halfWidth = this.chart.getBarData().j / 2.0F;

            // q0() is an int, so ceil(q0 * 1.0F) equals q0 and nr is just q0(). For example, with
            // q0 = 7, ceil(7.0) = 7 and min(7, 7) = 7.
            int nr = Math.min((int)Math.ceil(dataSet.q0() * 1.0F), dataSet.q0());

            for (int j = 0; j < nr; j++) {
                float x = ((com.github.mikephil.charting.data.BarEntry)dataSet.I(j)).c;

                clipRect.left = x - halfWidth;
                clipRect.right = x + halfWidth;

                // The rectangle goes through trans.a, then trans.c.a, then trans.b. prepareBarRect
                // uses the same order, and reordering would change the result because matrix
                // mappings do not commute.
                trans.a.mapRect(this.clipRect);
                trans.c.a.mapRect(this.clipRect);
                trans.b.mapRect(this.clipRect);

                // Shadows whose right edge fails e are skipped. The first shadow whose left edge
                // fails f ends the loop, so no later entry gets a shadow.
                if (!(((com.github.mikephil.charting.utils.ViewPortHandler)this.a_5).e(clipRect.right))) {
                    continue;
                }

                if (!(((com.github.mikephil.charting.utils.ViewPortHandler)this.a_5).f(clipRect.left))) {
                    break;
                }

                // The top and bottom are taken from the content rect in pixel space after mapping,
                // so the shadow always fills the full plot height.
                RectF contentRect = ((com.github.mikephil.charting.utils.ViewPortHandler)this.a_5).b;

                clipRect.top = contentRect.top;
                clipRect.bottom = contentRect.bottom;

                canvas.drawRect(this.clipRect, this.shadowPaint);
            }
        }

        com.github.mikephil.charting.buffer.BarBuffer buffer_2 = this.buffers[index];
        buffer_2.c = 1.0F;
        buffer_2.d = 1.0F;

        this.chart.a(dataSet.p0());
        buffer_2.e = false;
        buffer_2.f = this.chart.getBarData().j;

        // a(dataSet) fills b with four floats per bar: left, top, right, bottom, the order
        // drawRect reads below. trans.f then converts them to pixels in place.
        buffer_2.a(dataSet);

        float[] buffer_3 = buffer_2.b;

        trans.f(buffer_3);

        // When Y() holds exactly one color, the paint is set once here. Otherwise each bar takes
        // N(i / 4); for example, i = 8 gives bar 2.
        boolean m = dataSet.Y().size() == 1;

        if (m) {
            barPaint.setColor(dataSet.b());
        }

        for (int i = 0; i < buffer_3.length; i = (i) + 4) {
            int c = i + 2;

            Object viewport = this.a_5;

            // The right edge, i + 2, is tested with e and a failing bar is only skipped. The left
            // edge, i, is tested with f and a failure stops the loop for the rest of the buffer.
            if (!((com.github.mikephil.charting.utils.ViewPortHandler)viewport).e(buffer_3[c])) {
                continue;
            }

            if (!((com.github.mikephil.charting.utils.ViewPortHandler)viewport).f(buffer_3[i])) {
                break;
            }

            if (!m) {
                barPaint.setColor(dataSet.N(i / 4));
            }

            dataSet.C();
            dataSet.f0();

            canvas.drawRect(buffer_3[i], buffer_3[i + 1], buffer_3[c], buffer_3[(i + 3)], barPaint);
        }
    }

    @Override
    public void drawValues(Canvas canvas) {

        // if values are drawn
        if (canDraw(this.chart)) {

            // This list is indexed in step with buffers[i], which still hold the pixel rectangles
            // from the last drawDataSet pass.
            List<r9.a_2> dataSets = this.chart.getBarData().i;

            float offset = com.github.mikephil.charting.utils.Utils.c(4.5f);

            boolean inverted = this.chart.c();

            for (int i = 0; i < this.chart.getBarData().c(); i++) {

                r9.a_2 dataSet = dataSets.get(i);

                if (!shouldDrawValues(dataSet)) {
                    continue;
                }

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                this.chart.a(dataSet.p0());

                // the previously assigned buffer contains the coordinates that should be displayed
                com.github.mikephil.charting.buffer.BarBuffer buffer = this.buffers[i];

                // The height of the text "8" measured with valuePaint serves as the line height
                // for placing values.
                float textHeight = com.github.mikephil.charting.utils.Utils.a(this.valuePaint, "8");

                float valueTextHeight = textHeight;

                // val1 shifts the top edge for non-negative values and val2 shifts the bottom edge
                // for negative ones, and inverting swaps them. Say offset is 9 and the text height
                // is 20: not inverted, val1 = 29 and val2 = -9; inverted, val1 = -9 and val2 = 29.
                float val1 = inverted ? -offset : valueTextHeight + offset;
                float val2 = inverted ? valueTextHeight + offset : -offset;

                {
                    com.github.mikephil.charting.formatter.ValueFormatter valueFormatter = dataSet.F();

                    com.github.mikephil.charting.utils.MPPointF iconsOffset = com.github.mikephil.charting.utils.MPPointF.getInstance(dataSet.r0());
                    iconsOffset.b = (com.github.mikephil.charting.utils.Utils.c(iconsOffset.b));
                    iconsOffset.c = (com.github.mikephil.charting.utils.Utils.c(iconsOffset.c));

                    // j0() picks the stacked path. In that path initBuffers sized the buffer for
                    // Z() rectangles per entry, so buffer positions no longer equal entry
                    // positions.
                    boolean stacked = dataSet.j0();

                    if (!stacked) {

                        // Non-stacked path: each entry owns exactly four floats, so the loop steps
                        // by 4.
                        for (int w = 0; (float)w < buffer.b.length * 1.0F; w = (w) + 4) {

                            // The label is centered between the bar's left and right pixel edges.
                            float x3 = (buffer.b[w] + buffer.b[(w + 2)]) / 2.0F;

                            // A center that fails f ends the loop. A top edge failing h, or a
                            // center failing e, only skips that bar.
                            if (!((com.github.mikephil.charting.utils.ViewPortHandler)this.a_5).f(x3)) {
                                break;
                            }

                            int r = w + 1;

                            if (!((com.github.mikephil.charting.utils.ViewPortHandler) this.a_5).h(buffer.b[r])
                                    || !((com.github.mikephil.charting.utils.ViewPortHandler) this.a_5).e(x3)) {
                                continue;
                            }
                            // The buffer offset divided by 4 gives the entry, e.g. w = 12 maps to
                            // entry 3.
                            int startIndex = w / 4;
                            com.github.mikephil.charting.data.BaseEntry e = (com.github.mikephil.charting.data.BarEntry) dataSet.I(startIndex);
                            float val = e.a;

                            if (dataSet.k0()) {
                                String formattedValue = valueFormatter.getFormattedValue(e.a);

                                // The sign of the entry value picks the anchor: the top edge plus
                                // val1 for values of 0 or more, the bottom edge plus val2
                                // otherwise.
                                float y1 = val >= 0.0F ? buffer.b[r] + val1 : buffer.b[w + 3] + val2;

                                this.drawValue(canvas, formattedValue, x3, y1, dataSet.U(startIndex));
                            }
                        }

                    } else {
                        this.chart.d(dataSet.p0());

                        int bufferIndex = 0;

                        // bufferIndex advances by 4 per stack value on every entry, skipped ones
                        // included, so it stays aligned with entry w.
                        for (int w = 0; (float)w < dataSet.q0() * 1.0F; w++) {
                            com.github.mikephil.charting.data.BaseEntry e = (com.github.mikephil.charting.data.BarEntry) dataSet.I(w);

                            // The center comes from the first rectangle of the entry's stack, at
                            // bufferIndex.
                            float avg = (buffer.b[bufferIndex] + buffer.b[(2 + bufferIndex)]) / 2.0F;

                            int color = dataSet.U(w);

                            if (!((com.github.mikephil.charting.utils.ViewPortHandler)this.a_5).f(avg)) {
                                break;
                            }

                            int r = 1 + bufferIndex;

                            float val = buffer.b[r];

                            if (!((com.github.mikephil.charting.utils.ViewPortHandler)this.a_5).h(val)
                                    || !((com.github.mikephil.charting.utils.ViewPortHandler)this.a_5).e(avg)) {
                                // This skip still advances bufferIndex by 4 * Z(). For example,
                                // with Z() = 3 each entry moves it by 12.
                                bufferIndex += 4 * dataSet.Z();
                                continue;
                            }

                            if (dataSet.k0()) {
                                String formattedValue = valueFormatter.getFormattedValue(e.a);

                                // In the stacked path the y position always starts from the top of
                                // the first rectangle, and the entry's sign only chooses between
                                // val1 and val2.
                                float y2 = buffer.b[r] + (e.a >= 0.0f ? val1 : val2);
                                this.drawValue(canvas, formattedValue, avg, y2, color);
                            }
                            bufferIndex += 4 * dataSet.Z();
                        }
                    }
                    // Returns the pooled point taken by getInstance above.
                    com.github.mikephil.charting.utils.MPPointF.recycleInstance(iconsOffset);
                }
            }
        }
    }

    /**
     * Draws a value at the specified x and y position.
     */
    public void drawValue(Canvas c, String valueText, float x, float y, int color)
    {
        this.valuePaint.setColor(color);
        c.drawText(valueText, x, y, this.valuePaint);
    }

    /**
     * Builds the bar in value space from x ± barWidthHalf, with top at y and bottom at 0. It is
     * then mapped to pixels with the same three-matrix order used for shadows.
     */
    public void prepareBarRect(float x, float y, float barWidthHalf, com.github.mikephil.charting.utils.Transformer trans) {
        this.barRect.set(x - barWidthHalf, y, x + barWidthHalf, 0.0F);

        this.barRect.top *= 1.0F;
        this.barRect.bottom *= 1.0F;
        trans.a.mapRect(this.barRect);
        trans.c.a.mapRect(this.barRect);
        trans.b.mapRect(this.barRect);
}

    @Override
    public final void drawExtras(Canvas c) {
    }

    /**
     * Each buffer gets q0 * 4 floats, times Z() when the set is stacked. For example, 10 entries
     * stacked 3 high give 120 floats. This must run again whenever the number of sets changes,
     * because drawDataSet and drawValues index buffers by set position.
     */
    @Override
    public void initBuffers() {
        com.github.mikephil.charting.data.ChartData barData = this.chart.getBarData();
        this.buffers = new com.github.mikephil.charting.buffer.BarBuffer[barData.c()];

        for (int i = 0; i < this.buffers.length; i++) {
            r9.a_2 set = (r9.a_2) barData.b(i);
            int components = set.q0() * 4 * (set.j0() ? set.Z() : 1);
            barData.c();
            this.buffers[i] = new com.github.mikephil.charting.buffer.BarBuffer(components, set.j0());
        }
    }

    @Override
    public final void drawHighlighted(Canvas c, com.github.mikephil.charting.highlight.Highlight[] indices) {
        com.github.mikephil.charting.data.BarData barData = this.chart.getBarData();

        for (com.github.mikephil.charting.highlight.Highlight high : indices) {
            // The highlight's f picks the data set. A missing set, or one where t0() is false,
            // gets no highlight.
            r9.a_2 set = barData.b(high.f);

            if (set == null || !set.t0()) {
                continue;
            }

            // The entry is looked up from the highlight's a and b. isInBoundsX then rejects a null
            // result as well as an entry outside range.
            com.github.mikephil.charting.data.BarEntry entry = set.q(high.a, high.b);

            if (!this.isInBoundsX(entry, set)) {
                continue;
            }

            com.github.mikephil.charting.utils.Transformer trans = this.chart.d(set.p0());

            Paint highlightPaint = this.highlightPaint;
            highlightPaint.setColor(set.n0());
            // Alpha is set after the color because Paint.setColor also replaces alpha. Reversing
            // these two calls would lose the set's alpha.
            highlightPaint.setAlpha(set.e0());

            float y = entry.a;
            float x = entry.c;
            float xOffset = barData.j / 2.0F;

            this.prepareBarRect(x, y, xOffset, trans);

            this.setHighlightRect(high, this.barRect);
            c.drawRect(this.barRect, highlightPaint);
        }
    }

    public void setHighlightRect(com.github.mikephil.charting.highlight.Highlight e, RectF highlightRect)
    {
        highlightRect.centerX();
    }
}
