package renleno;

import android.content.Context;
import android.view.MotionEvent;

import ce.j_2;

import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

/**
 * Long presses and taps are swallowed so the map does not select or identify features while a
 * trace is active.
 */
public final class RenleNoTouchListener extends DefaultMapViewOnTouchListener {
    public RenleNoTouchListener(Context context, MapView mapView) {
        super(context, mapView);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        j_2.e(e, "e");
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        j_2.e(event, "event");
        // Returning true consumes the tap, so the default handling never runs.
        return true;
    }
}
