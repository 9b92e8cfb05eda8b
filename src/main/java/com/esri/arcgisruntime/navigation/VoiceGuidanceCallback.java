/*
 * Passes each voice guidance message from the native VoiceGuidanceListener to RouteTracker's
 * static forwardNewVoiceGuidance, along with the tracker given at construction; the message stays
 * the raw CoreVoiceGuidance and is not checked for null here.
 */
package com.esri.arcgisruntime.navigation;

import com.esri.arcgisruntime.internal.jni.CoreVoiceGuidance;
import com.esri.arcgisruntime.internal.jni.VoiceGuidanceListener;

public final class VoiceGuidanceCallback implements VoiceGuidanceListener {
    public final int mode;
    public final RouteTracker tracker;

    public VoiceGuidanceCallback(RouteTracker tracker, int callerMode) {
        this.mode = callerMode;
        this.tracker = tracker;
    }

    @Override
    public final void onVoiceGuidance(CoreVoiceGuidance coreVoiceGuidance) {
        int i = this.mode;
        RouteTracker routeTracker = this.tracker;
        // The 0 case and the default make the same call, so mode does not change where the message
        // goes.
        switch (i) {
            case 0:
                RouteTracker.forwardNewVoiceGuidance(routeTracker, coreVoiceGuidance);
                return;
            default:
                RouteTracker.forwardNewVoiceGuidance(routeTracker, coreVoiceGuidance);
                return;
        }
    }
}
