/*
 * Map touch listener for measuring that keeps the default map gestures but makes long presses do
 * nothing and reports every confirmed single tap as handled by returning true.
 */
package app.measure;

import android.content.Context;
import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

/** Touch listener that ignores long presses and consumes single taps while measuring. */
public final class MeasureTouchListener extends DefaultMapViewOnTouchListener {
    public MeasureTouchListener(Context context, MapView mapView) {
        super(context, mapView);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }
}
