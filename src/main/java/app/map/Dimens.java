/*
 * Map padding of 44 dp converted to pixels at system density and rounded; density 2.0 gives 88.
 */
package app.map;

import android.content.res.Resources;

public final class Dimens {
    public static final int MAP_PADDING = (((double) 44) == 0.0)
            ? 0
            : kotlin.math.MathKt.roundToInt((double) 44 * Resources.getSystem().getDisplayMetrics().density);
}
