/*
 * Map touch listener that keeps the default gestures of DefaultMapViewOnTouchListener but consumes
 * single taps and ignores long presses, so neither reaches the default handling.
 */
package app.editmultiple;

import android.content.Context;
import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.internal.Intrinsics;

public final class MapTouchListener extends DefaultMapViewOnTouchListener {
    public MapTouchListener(Context context, MapView mapView) {
        super(context, mapView);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Returning true marks the tap handled without any action.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }
}
