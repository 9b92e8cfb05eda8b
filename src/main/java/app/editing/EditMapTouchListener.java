/*
 * Map touch listener for editing that ignores long presses and consumes single taps, so neither
 * reaches the default map-view handling.
 */
package app.editing;

import android.content.Context;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class EditMapTouchListener extends DefaultMapViewOnTouchListener {
    public EditMapTouchListener(Context context, MapView mapView) {
        super(context, mapView);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Because super is not called, a long press has no effect.
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Returning true marks the tap as handled.
        return true;
    }
}
