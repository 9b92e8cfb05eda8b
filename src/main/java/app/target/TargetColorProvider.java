/*
 * A supplier bound to a LocationTargetView that resolves a colour from resources by mode. Mode 0
 * gives the light crosshair colour, 1 the outer ring colour, and any other value the transparent
 * overlay colour. The colour is looked up on each invoke through the view's current context.
 */
package app.target;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.views.LocationTargetView;

public final class TargetColorProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final LocationTargetView view;

    public TargetColorProvider(LocationTargetView view, int mode) {
        super(0);
        this.mode = mode;
        this.view = view;
    }

    public final Integer getColor() {
        int mode = this.mode;
        View view = this.view;
        // ContextCompat.getColor resolves the colour through the context's theme where the
        // platform supports it. It returns an ARGB int, boxed here as Integer.
        switch (mode) {
            case 0:
                {
                    Context context = view.getContext();
                    return androidx.core.content.ContextCompat.getColor(context, R.color.crosshair_light);
                }
            case 1:
                {
                    Context context = view.getContext();
                    return androidx.core.content.ContextCompat.getColor(context, R.color.target_outer_ring_color);
                }
            default:
                {
                    Context context = view.getContext();
                    return androidx.core.content.ContextCompat.getColor(context, R.color.transparent_overlay);
                }
        }
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call; the mode takes effect only inside getColor.
        switch (mode) {
            case 0:
                return getColor();
            case 1:
                return getColor();
            default:
                return getColor();
        }
    }
}
