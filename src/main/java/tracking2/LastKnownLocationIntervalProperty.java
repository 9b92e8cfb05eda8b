/*
 * Reflective property reference bound to a TrackingManager; reading it returns that manager's
 * uploadFrequencyMillis value.
 */
package tracking2;

import com.esri.tracks.TrackingManager;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class LastKnownLocationIntervalProperty extends PropertyReference0Impl {
    public LastKnownLocationIntervalProperty(TrackingManager trackingManager) {
        super(trackingManager, TrackingManager.class, "lastKnownLocationInterval", "getLastKnownLocationInterval()J", 0);
    }

    @Override
    public final Object get() {
        // receiver is the manager given to the constructor.
        return ((TrackingManager) receiver).uploadFrequencyMillis();
    }
}
