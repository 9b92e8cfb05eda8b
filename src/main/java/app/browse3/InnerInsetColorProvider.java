/*
 * Resolves, on each call, the inner-inset color resource for the map-area constraining view from
 * the captured context, and returns it boxed as an Integer.
 */
package app.browse3;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InnerInsetColorProvider extends Lambda implements Function0 {
    public final Context context;

    public InnerInsetColorProvider(Context context) {
        this.context = context;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read at call time, so the color follows the context's current resource configuration.
        return ContextCompat.getColor(this.context, com.esri.fieldmaps.R.color.map_area_constraining_inner_inset_color);
    }
}
