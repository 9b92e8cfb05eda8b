/*
 * Adapts the native Completion callback: when complete() fires, the tracker given at construction
 * is passed to RouteTracker's static forwardRerouteStarted.
 */
package com.esri.arcgisruntime.navigation;

import com.esri.arcgisruntime.internal.jni.Completion;

public final class RouteTrackerCallback implements Completion {
    public final int mode;
    public final RouteTracker tracker;

    public RouteTrackerCallback(RouteTracker tracker, int callerMode) {
        this.mode = callerMode;
        this.tracker = tracker;
    }

    @Override
    public final void complete() {
        int i = this.mode;
        RouteTracker routeTracker = this.tracker;
        // Any mode value, 0 or other, ends in the same forwardRerouteStarted call.
        switch (i) {
            case 0:
                RouteTracker.forwardRerouteStarted(routeTracker);
                return;
            default:
                RouteTracker.forwardRerouteStarted(routeTracker);
                return;
        }
    }
}
