/*
 * Sends each touch on the media view to both the fragment's scale detector and its gesture
 * detector. The event counts as consumed if either detector handled it. The gesture detector is
 * read through a Lazy, so it is created on the first touch.
 */
package app.quicklook;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final QuickLookMediaFragment fragment;

    public FragmentTouchListener(QuickLookMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        QuickLookMediaFragment fragment = this.fragment;
        boolean handledByScale = fragment.getScaleGestureDetector().onTouchEvent(event);
        // Both detectors must see every event, so the non-short-circuit or is used.
        return ((GestureDetector) fragment.gestureDetector.getValue()).onTouchEvent(event) | handledByScale;
    }
}
