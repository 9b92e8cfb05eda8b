/*
 * A supplier bound to a LocationTargetView that returns a stroke width in pixels from resources.
 * Mode 1 gives the crosshair stroke width; every other mode, 0 included, gives the accuracy circle
 * stroke width.
 */
package app.target;

import android.view.View;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.views.LocationTargetView;

public final class StrokeWidthProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final LocationTargetView view;

    public StrokeWidthProvider(LocationTargetView view, int mode) {
        super(0);
        this.mode = mode;
        this.view = view;
    }

    public final Float getStrokeWidth() {
        int mode = this.mode;
        View view = this.view;
        // Mode 0 and the default branch read the same resource, so any mode other than 1 behaves
        // exactly like 0.
        switch (mode) {
            case 0:
                return view.getContext().getResources().getDimension(R.dimen.accuracy_circle_stroke_width);
            case 1:
                return view.getContext().getResources().getDimension(R.dimen.crosshair_stroke_width);
            default:
                return view.getContext().getResources().getDimension(R.dimen.accuracy_circle_stroke_width);
        }
    }

    @Override
    public final Object invoke() {
        // Each branch returns the same call; the mode only matters inside getStrokeWidth.
        switch (mode) {
            case 0:
                return getStrokeWidth();
            case 1:
                return getStrokeWidth();
            default:
                return getStrokeWidth();
        }
    }
}
