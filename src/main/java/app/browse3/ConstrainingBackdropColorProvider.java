/*
 * Resolves, on each call, the backdrop color resource for the map-area constraining view from the
 * captured context, and returns it boxed as an Integer.
 */
package app.browse3;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstrainingBackdropColorProvider extends Lambda implements Function0 {
    public final Context context;

    public ConstrainingBackdropColorProvider(Context context) {
        this.context = context;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The color is read at call time, so it follows the context's current configuration, such
        // as a night-mode resource override.
        return ContextCompat.getColor(this.context, com.esri.fieldmaps.R.color.map_area_constraining_backdrop_color);
    }
}
