/*
 * Routes each MapView touch callback to child listeners chosen afresh by getActiveListeners, so
 * toggling a listener takes effect on the next event. Boolean callbacks use Kotlin's any: children
 * are tried in list order, the first one returning true ends the dispatch, and that true is
 * returned. An empty selection gives false. Void callbacks have no result to stop on, so every
 * selected child receives them. Some callbacks pass one of the Dispatch function objects to
 * anyListenerMatches instead of an inline lambda.
 */
package app.identify;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Aggregates multiple touch listeners and delegates to the one currently active.
 *
 * If one of the listeners is an active [ToggleableListener], only that one is invoked.
 * Otherwise all of them are invoked.
 */
public final class CompositeTouchListener implements MapView.OnTouchListener {

    /**
     * Public and mutable, so callers add or remove children directly. List order decides which
     * active toggleable wins and which child first gets a chance to consume an event.
     */
    public final ArrayList<MapView.OnTouchListener> listeners = new ArrayList<>();

    /**
     * Example: children [A, T1 inactive, T2 active, T3 active] yield [T2] alone. With no active
     * toggleable, the list field itself is returned.
     */
    public final List<MapView.OnTouchListener> getActiveListeners() {
        MapView.OnTouchListener activeListener = CollectionsKt.firstOrNull(
                listeners, (MapView.OnTouchListener it) -> {
                    // A child that does not implement ToggleableListener never counts as active,
                    // so it is skipped whenever any toggleable is active.
                    ToggleableListener l = it instanceof ToggleableListener ?
                            (ToggleableListener) it : null;
                    return l != null && l.isActive();
                }
        );
        return activeListener == null ? listeners : CollectionsKt.listOf(activeListener);
    }

    /**
     * Stops calling children at the first one for which callback returns true.
     */
    public final boolean anyListenerMatches(
            final Function1<? super MapView.OnTouchListener, Boolean> callback) {
        return CollectionsKt.any(
                getActiveListeners(), callback
        );
    }

    /**
     * Example: with children [A, B] and none active, if A.onDoubleTap returns true, B never sees
     * the event and true is returned.
     */
    @Override
    public final boolean onDoubleTap(final MotionEvent event) {
        return CollectionsKt.any(
                getActiveListeners(), (MapView.OnTouchListener it) -> it.onDoubleTap(event)
        );
    }

    @Override
    public final boolean onDoubleTapEvent(final MotionEvent event) {
        return CollectionsKt.any(
                getActiveListeners(), (MapView.OnTouchListener it) -> it.onDoubleTapEvent(event)
        );
    }

    @Override
    public final boolean onDoubleTouchDrag(final MotionEvent motionEvent) {
        return anyListenerMatches(new DispatchDoubleTouchDrag(motionEvent));
    }

    @Override
    public final boolean onDown(final MotionEvent event) {
        return CollectionsKt.any(
                getActiveListeners(), (MapView.OnTouchListener it) -> it.onDown(event)
        );
    }

    @Override
    public final boolean onFling(
            final MotionEvent e1, final MotionEvent e2, final float velocityX,
            final float velocityY
    ) {
        return CollectionsKt.any(
                getActiveListeners(),
                (MapView.OnTouchListener it) -> it.onFling(e1, e2, velocityX, velocityY)
        );
    }

    /**
     * Every selected child is called in order, whatever earlier children did.
     */
    @Override
    public final void onLongPress(final MotionEvent event) {
        for (final MapView.OnTouchListener it : getActiveListeners()) {
            it.onLongPress(event);
        }
    }

    @Override
    public final boolean onMultiPointerTap(final MotionEvent motionEvent) {
        return anyListenerMatches(new DispatchMultiPointerTap(motionEvent));
    }

    @Override
    public final boolean onRotate(final MotionEvent motionEvent, final double rotationAngle) {
        return anyListenerMatches(new DispatchRotate(motionEvent, rotationAngle));
    }

    @Override
    public final boolean onScale(final ScaleGestureDetector detector) {
        return CollectionsKt.any(
                getActiveListeners(),
                (MapView.OnTouchListener it) -> it.onScale(detector)
        );
    }

    @Override
    public final boolean onScaleBegin(final ScaleGestureDetector detector) {
        return CollectionsKt.any(
                getActiveListeners(), (MapView.OnTouchListener it) -> it.onScaleBegin(detector)
        );
    }

    @Override
    public final void onScaleEnd(final ScaleGestureDetector detector) {
        for (final MapView.OnTouchListener it : getActiveListeners()) {
            it.onScaleEnd(detector);
        }
    }

    @Override
    public final boolean onScroll(
            final MotionEvent e1, final MotionEvent e2, final float distanceX,
            final float distanceY
    ) {
        return CollectionsKt.any(
                getActiveListeners(),
                (MapView.OnTouchListener it) -> it.onScroll(e1, e2, distanceX, distanceY)
        );
    }

    @Override
    public final void onShowPress(final MotionEvent event) {
        for (final MapView.OnTouchListener it : getActiveListeners()) {
            it.onShowPress(event);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent event) {
        return CollectionsKt.any(
                getActiveListeners(),
                (MapView.OnTouchListener it) -> it.onSingleTapConfirmed(event)
        );
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent event) {
        return CollectionsKt.any(
                getActiveListeners(), (MapView.OnTouchListener it) -> it.onSingleTapUp(event)
        );
    }

    /**
     * Raw touch events follow the same first-true-wins rule, so a child that consumes one hides it
     * from the children after it.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        return CollectionsKt.any(
                getActiveListeners(), (MapView.OnTouchListener it) -> it.onTouch(view, event)
        );
    }

    @Override
    public final boolean onUp(final MotionEvent motionEvent) {
        return anyListenerMatches(new DispatchUp(motionEvent));
    }
}
