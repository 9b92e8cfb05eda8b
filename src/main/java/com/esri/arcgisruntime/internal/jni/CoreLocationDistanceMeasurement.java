/*
 * Wraps a native distance measurement between a start and an end point. The constructor creates
 * the native object, the setters move either end, and the distance and unit-system getters read
 * results back through getHandle. Change notifications come from native code into
 * onMeasurementChanged on this wrapper, which wraps the three distance handles and passes them to
 * a listener held only by weak reference.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;

/**
 * Measures the direct, horizontal and vertical distance between two locations in a scene.
 */
public class CoreLocationDistanceMeasurement extends CoreAnalysis {

    /**
     * Id of the native registration; 0 means no callback is registered.
     */
    private long mMeasurementChangedCallbackHandle;
    /**
     * A weak reference, so the caller must keep the listener reachable or later changes are
     * dropped without notice.
     */
    private WeakReference<DistanceListener> mMeasurementChangedCallbackListener;

    private static native long nativeCreateWith(long startLocation, long endLocation);

    private static native long nativeGetDirectDistance(long handle);

    private static native long nativeGetHorizontalDistance(long handle);

    private static native long nativeGetVerticalDistance(long handle);

    private static native void nativeSetStartLocation(long handle, long location);

    private static native void nativeSetEndLocation(long handle, long location);

    private static native int nativeGetUnitSystem(long handle);

    private static native void nativeSetUnitSystem(long handle, int unitSystem);

    private static native long nativeSetMeasurementChangedCallback(long handle, Object callback);

    private static native void nativeDestroyMeasurementChangedCallback(long handle, long callbackHandle);

    public CoreLocationDistanceMeasurement(CorePoint startLocation, CorePoint endLocation) {
        // A null point is sent to native code as handle 0.
        nativeHandle = nativeCreateWith(startLocation != null ? startLocation.getHandle() : 0,
            endLocation != null ? endLocation.getHandle() : 0);
    }

    public CoreDistance getDirectDistance() {
        // Each call queries native code again; the result is not cached here.
        return CoreDistance.fromHandle(nativeGetDirectDistance(getHandle()));
    }

    public CoreDistance getHorizontalDistance() {
        return CoreDistance.fromHandle(nativeGetHorizontalDistance(getHandle()));
    }

    public CoreDistance getVerticalDistance() {
        return CoreDistance.fromHandle(nativeGetVerticalDistance(getHandle()));
    }

    public void setStartLocation(CorePoint location) {
        nativeSetStartLocation(getHandle(), location != null ? location.getHandle() : 0);
    }

    public void setEndLocation(CorePoint location) {
        nativeSetEndLocation(getHandle(), location != null ? location.getHandle() : 0);
    }

    public UnitSystem2 getUnitSystem() {
        return UnitSystem2.fromValue(nativeGetUnitSystem(getHandle()));
    }

    public void setUnitSystem(UnitSystem2 unitSystem) {
        // A null unit system throws NullPointerException before any native call, because getValue
        // is called on it.
        nativeSetUnitSystem(getHandle(), unitSystem.getValue());
    }

    /**
     * Drops any earlier registration first; null only clears. The core calls onMeasurementChanged on this object.
     */
    public void setMeasurementChangedCallback(DistanceListener callback) {
        // Removing the old registration first keeps one native callback per wrapper and stops its
        // handle being overwritten while it is still registered.
        clearMeasurementChangedCallback();
        if (callback != null) {
            mMeasurementChangedCallbackListener = new WeakReference<>(callback);
            mMeasurementChangedCallbackHandle = nativeSetMeasurementChangedCallback(getHandle(), this);
        }
    }

    private void clearMeasurementChangedCallback() {
        if (mMeasurementChangedCallbackHandle != 0) {
            nativeDestroyMeasurementChangedCallback(getHandle(), mMeasurementChangedCallbackHandle);
            mMeasurementChangedCallbackHandle = 0;
            mMeasurementChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code with the handles of the new direct, horizontal and vertical distances; the wrappers
     * own them and free them when collected.
     */
    public void onMeasurementChanged(long directDistance, long horizontalDistance, long verticalDistance) {
        // The three handles are wrapped before the listener is checked, so each gets a wrapper
        // even when no listener is present.
        final CoreDistance direct = CoreDistance.fromHandle(directDistance);
        final CoreDistance horizontal = CoreDistance.fromHandle(horizontalDistance);
        final CoreDistance vertical = CoreDistance.fromHandle(verticalDistance);
        final DistanceListener listener =
            (mMeasurementChangedCallbackListener != null) ? mMeasurementChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.onDistances(direct, horizontal, vertical);
        }
    }
}
