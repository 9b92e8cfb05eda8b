/*
 * Base for bar renderers. It keeps one reusable x-range holder that is refreshed from the chart's
 * visible extremes, a bounds test for single entries, and a test that decides whether a data set's
 * values get drawn.
 */
package app.chart.render;

public abstract class BarBaseRenderer extends DataRenderer {

    /**
     * One shared instance. Each update call overwrites min, max and range in place.
     */
    public final XBounds bounds = new XBounds();

    /**
     * Checks if the provided entry object is in bounds for drawing.
     */
    public final boolean isInBoundsX(com.github.mikephil.charting.data.Entry e, r9.b_2 dataSet) {
        // A null entry counts as out of bounds, so callers can pass a failed lookup straight in.
        if (e == null) {
            return false;
        }

        // The entry passes only when the value s gives for it is strictly below q0(). For example,
        // with q0() = 5, values 0 through 4 pass and 5 fails.
        return dataSet.s(e) < dataSet.q0() * 1.0F;
    }

    /**
     * Values are drawn only when the set is visible and at least one of k0() or u() is true.
     */
    public static boolean shouldDrawValues(r9.b_2 dataSet) {
        return dataSet.isVisible() && (dataSet.k0() || dataSet.u());
    }

    public BarBaseRenderer(com.github.mikephil.charting.animation.ChartAnimator animator, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /**
     * Range of entry indices visible on the x axis.
     */
    public final class XBounds {
        public int min = 0;
        public int max = 0;
        public int range;

        public final void update(q9.d_2 chart, r9.e_2 dataSet) {
            // The inner min yields 1, and clamping 1 to [0, 1] leaves 1, so phaseX is always 1 and
            // range ends up equal to max - min.
            float phaseX = Math.max(0.0F, Math.min(1.0F, 1.0F));

            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            com.github.mikephil.charting.data.Entry entryFrom = dataSet.f(low, Float.NaN, com.github.mikephil.charting.data.DataSet.Rounding.DOWN);
            com.github.mikephil.charting.data.Entry entryTo = dataSet.f(high, Float.NaN, com.github.mikephil.charting.data.DataSet.Rounding.UP);

            // When either lookup finds no entry, its bound falls back to 0.
            this.min = entryFrom == null ? 0 : dataSet.s(entryFrom);
            this.max = entryTo == null ? 0 : dataSet.s(entryTo);
            int range = this.max - this.min;
            this.range = (int)((float)range * phaseX);
        }
    }
}
