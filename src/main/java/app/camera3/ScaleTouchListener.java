/*
 * Sends each touch on a view to a pinch detector first, and to a general gesture detector only
 * while no pinch is active.
 */
package app.camera3;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetectorCompat gestureDetector;

    public ScaleTouchListener(ScaleGestureDetector scaleDetector, GestureDetectorCompat gestureDetector) {
        this.scaleDetector = scaleDetector;
        this.gestureDetector = gestureDetector;
    }

    // Other gestures are only handled while no pinch is in progress.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = scaleDetector.onTouchEvent(motionEvent);
        if (!scaleDetector.isInProgress())
            handled = gestureDetector.onTouchEvent(motionEvent);
        // During a pinch the scale detector's result is returned. Otherwise it is overwritten by
        // the gesture detector's, so a consumed scale event can still report false.
        return handled;
    }
}
