/*
 * Hands each element reference from the native ElementReferenceListener, along with the tracker
 * given at construction, to RouteTracker's static forwardSpeechEngineReady.
 */
package com.esri.arcgisruntime.navigation;

import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.ElementReferenceListener;

public final class ElementReferenceCallback implements ElementReferenceListener {
    public final int mode;
    public final RouteTracker tracker;

    public ElementReferenceCallback(RouteTracker tracker, int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    @Override
    public final void onElementReference(CoreElementReference coreElementReference) {
        // The 0 case and the default pass the same arguments to the same method, so the outcome
        // does not depend on mode.
        switch (this.mode) {
            case 0:
                RouteTracker.forwardSpeechEngineReady(tracker, coreElementReference);
                return;
            default:
                RouteTracker.forwardSpeechEngineReady(tracker, coreElementReference);
                return;
        }
    }
}
