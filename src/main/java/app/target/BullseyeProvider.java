/*
 * A supplier bound to a LocationTargetView whose mode picks what it returns. Mode 0 gives the dark
 * crosshair colour as an int, and any other mode the bullseye radius in pixels.
 */
package app.target;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.views.LocationTargetView;

public final class BullseyeProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final LocationTargetView view;

    public BullseyeProvider(LocationTargetView view, int mode) {
        super(0);
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        View view = this.view;
        // The branches return different boxed types, Integer and Float, so callers must cast
        // according to the mode they constructed it with.
        switch (mode) {
            case 0:
                {
                    Context context = view.getContext();
                    return androidx.core.content.ContextCompat.getColor(context, R.color.crosshair_dark);
                }
            default:
                return view.getContext().getResources().getDimension(R.dimen.bullseye_radius);
        }
    }
}
