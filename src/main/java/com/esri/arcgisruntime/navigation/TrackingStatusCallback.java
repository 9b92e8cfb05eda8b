/*
 * Relays each tracking status from the native TrackingStatusListener to RouteTracker's static
 * forwardTrackingStatusChanged, together with the tracker given at construction; the status goes
 * on as the raw CoreTrackingStatus, with no TrackingStatus wrapper made here.
 */
package com.esri.arcgisruntime.navigation;

import com.esri.arcgisruntime.internal.jni.CoreTrackingStatus;
import com.esri.arcgisruntime.internal.jni.TrackingStatusListener;

public final class TrackingStatusCallback implements TrackingStatusListener {
    public final int mode;
    public final RouteTracker tracker;

    public TrackingStatusCallback(RouteTracker tracker, int callerMode) {
        this.mode = callerMode;
        this.tracker = tracker;
    }

    @Override
    public final void onTrackingStatus(CoreTrackingStatus status) {
        int i = this.mode;
        RouteTracker routeTracker = this.tracker;
        // The mode selects nothing here: both branches make the same call.
        switch (i) {
            case 0:
                RouteTracker.forwardTrackingStatusChanged(routeTracker, status);
                return;
            default:
                RouteTracker.forwardTrackingStatusChanged(routeTracker, status);
                return;
        }
    }
}
