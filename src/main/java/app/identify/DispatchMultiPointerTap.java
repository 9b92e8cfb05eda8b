/*
 * Function object that holds one multi-pointer tap event and calls onMultiPointerTap with it on
 * the listener it is applied to, returning that boolean. anyListenerMatches applies it to each
 * selected child.
 */
package app.identify;

import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DispatchMultiPointerTap extends Lambda implements Function1 {
    public final MotionEvent event;

    public DispatchMultiPointerTap(MotionEvent event) {
        super(1);
        this.event = event;
    }

    @Override
    public final Object invoke(Object object) {
        final MapView.OnTouchListener it = (MapView.OnTouchListener) object;
        return it.onMultiPointerTap(event);
    }
}
