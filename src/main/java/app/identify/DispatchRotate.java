/*
 * Function object that holds a rotate event and its angle. Its invoke calls onRotate with both on
 * the listener it is applied to and returns that boolean. CompositeTouchListener uses it through
 * anyListenerMatches.
 */
package app.identify;

import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DispatchRotate extends Lambda implements Function1 {
    public final MotionEvent event;

    public final double angle;

    public DispatchRotate(MotionEvent event, double angle) {
        super(1);
        this.event = event;
        this.angle = angle;
    }

    @Override
    public final Object invoke(Object object) {
        final MapView.OnTouchListener it = (MapView.OnTouchListener) object;
        return it.onRotate(event, angle);
    }
}
