/*
 * Bridges the native TrackingListener to RouteTracker's static forwardRerouteCompleted, passing
 * the tracker given at construction along with the status and error exactly as received. Neither
 * the status nor the error is checked for null in this class.
 */
package com.esri.arcgisruntime.navigation;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreTrackingStatus;
import com.esri.arcgisruntime.internal.jni.TrackingListener;

public final class TrackingStatusErrorCallback implements TrackingListener {
    public final int mode;
    public final RouteTracker tracker;

    public TrackingStatusErrorCallback(RouteTracker tracker, int callerMode) {
        this.mode = callerMode;
        this.tracker = tracker;
    }

    @Override
    public final void onTrackingStatus(CoreTrackingStatus coreTrackingStatus, CoreError coreError) {
        int i = this.mode;
        RouteTracker routeTracker = this.tracker;
        // Both branches forward identical arguments, so mode has no effect on the call.
        switch (i) {
            case 0:
                RouteTracker.forwardRerouteCompleted(routeTracker, coreTrackingStatus, coreError);
                return;
            default:
                RouteTracker.forwardRerouteCompleted(routeTracker, coreTrackingStatus, coreError);
                return;
        }
    }
}
