/*
 * Forwards pinch-scale steps from a ScaleGestureDetector to the map gesture listener held by the
 * owning TouchHandler, passing each step's scale factor and focus point.
 */
package map.gesture;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final TouchHandler handler;

    public ScaleListener(TouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Returning false for a NaN or infinite factor leaves the step unhandled, so the detector
        // keeps accumulating the span instead of resetting it.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        // A negative factor is not forwarded but still counts as handled.
        if (scaleFactor >= 0.0f) {
            GestureListener gestureListener = this.handler.listener;
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            ((MapGestureController.Listener) gestureListener).onScale(scaleFactor, focusX, focusY);
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets every scale gesture begin.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
