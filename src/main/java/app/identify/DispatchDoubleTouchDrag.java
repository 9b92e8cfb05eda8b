/*
 * Function object that holds one double-touch-drag event and calls onDoubleTouchDrag with it on
 * the listener it is applied to, returning that listener's boolean. anyListenerMatches applies it
 * to each selected child.
 */
package app.identify;

import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DispatchDoubleTouchDrag extends Lambda implements Function1 {
    public final MotionEvent event;

    public DispatchDoubleTouchDrag(MotionEvent event) {
        super(1);
        this.event = event;
    }

    @Override
    public final Object invoke(Object object) {
        final MapView.OnTouchListener it = (MapView.OnTouchListener) object;
        return it.onDoubleTouchDrag(event);
    }
}
