/*
 * A supplier bound to a LocationTargetView that returns one pixel dimension from resources, chosen
 * by mode. Mode 0 gives the accuracy circle radius, 1 the crosshair outline stroke width, and any
 * other value the outer target circle radius.
 */
package app.target;

import android.view.View;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.views.LocationTargetView;

public final class AccuracyRadiusProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final LocationTargetView view;

    public AccuracyRadiusProvider(LocationTargetView view, int mode) {
        super(0);
        this.mode = mode;
        this.view = view;
    }

    public final Float getDimension() {
        int mode = this.mode;
        View view = this.view;
        // Resources.getDimension returns a float already scaled for the display density, boxed
        // here as Float.
        switch (mode) {
            case 0:
                return view.getContext().getResources().getDimension(R.dimen.accuracy_circle_radius);
            case 1:
                return view.getContext().getResources().getDimension(R.dimen.crosshair_outline_stroke_width);
            default:
                return view.getContext().getResources().getDimension(R.dimen.target_outer_circle_radius);
        }
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call; the choice by mode happens inside getDimension.
        switch (mode) {
            case 0:
                return getDimension();
            case 1:
                return getDimension();
            default:
                return getDimension();
        }
    }
}
