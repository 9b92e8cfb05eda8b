/*
 * Map touch listener for the trace mode that swallows long press and single tap, leaving the other
 * gestures, such as pan and zoom, to DefaultMapViewOnTouchListener.
 */
package renleno;

import android.content.Context;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class RenleNoTouchListener extends DefaultMapViewOnTouchListener {
    public RenleNoTouchListener(Context context, MapView mapView) {
        super(context, mapView);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Skips super, so long press does nothing here.
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Returning true without calling super consumes the tap.
        return true;
    }
}
