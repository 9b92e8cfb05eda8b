/*
 * Wraps a native tracking-status snapshot by its long handle and reads route-tracking state from
 * it: flags such as on-route and recalculating, maneuver and destination indexes and counts, and
 * wrapped objects for progress, locations, the route result and stop indexes. Each getter passes
 * the handle to a static native method and, for object results, wraps the returned handle through
 * the target type's fromHandle. The native object is freed once, by an explicit dispose or by the
 * finalizer, whichever comes first; both go through release, whose atomic flag stops a second
 * destroy.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTrackingStatus implements LongProvider {
    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Volatile so a value cached by one thread is seen by other threads.
     */
    private volatile Long mInstanceId;// fetched from native code on first request

    /**
     * Takes ownership of the handle, which the finalizer or dispose later frees; returns null for
     * 0.
     */
    public static CoreTrackingStatus fromHandle(long handle) {
        CoreTrackingStatus ret = null;
        if (handle != 0) {
            ret = new CoreTrackingStatus();
            if (ret.handle != 0) {
                nativeDestroy(ret.handle);
            }
            ret.handle = handle;
        }
        return ret;
    }

    /**
     * Frees the native object early; afterwards getHandle returns 0, so every getter passes 0 to
     * native code.
     */
    public void dispose() {
        release();
    }
    
    private void release() {
        /* The native object is destroyed only on the first call; later calls do nothing. */
        if (mDisposed.compareAndSet(false, true)) {
            long handle = getHandle();
            if (handle != 0) {
                 CoreTrackingStatus.nativeDestroy(handle);
            }
            this.handle = 0;
        }
    }
    
    public static native void nativeDestroy(long handle);
    
    private static native boolean nativeGetApproachingFinalDestination(long handle);
    private static native int nativeGetCurrentManeuverIndex(long handle);
    private static native long nativeGetDestinationProgress(long handle);
    private static native int nativeGetDestinationStatus(long handle);
    private static native long nativeGetDisplayLocation(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsOnRoute(long handle);
    private static native boolean nativeGetIsRouteCalculating(long handle);
    private static native long nativeGetLocationOnRoute(long handle);
    private static native long nativeGetManeuverProgress(long handle);
    private static native int nativeGetRemainingDestinationCount(long handle);
    private static native long nativeGetRouteProgress(long handle);
    private static native long nativeGetRouteResult(long handle);
    private static native long nativeGetStopIndexesAtNextDestination(long handle);
    
    public boolean isApproachingFinalDestination() {
        boolean ret = CoreTrackingStatus.nativeGetApproachingFinalDestination(getHandle());
        return ret;
    }

    /**
     * Serves the native instance id as the LongProvider value and caches it. If two threads race
     * on the first call, both may query native code and the last write wins; later calls return
     * the cached Long with no native call. The id is fetched through the current handle, so a
     * first call after dispose queries with handle 0.
     */
    @Override
    public Long getLongValue() {
        if (mInstanceId == null) {
            mInstanceId = new Long(CoreTrackingStatus.nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public int getCurrentManeuverIndex() {
        int ret = CoreTrackingStatus.nativeGetCurrentManeuverIndex(getHandle());
        return ret;
    }

    /**
     * Returns a new CoreTrackingProgress that owns the returned handle; destination, maneuver and
     * route progress each come from their own native getter, and each call makes a fresh wrapper.
     */
    public CoreTrackingProgress getDestinationProgress() {
        CoreTrackingProgress ret = CoreTrackingProgress.fromHandle(CoreTrackingStatus.nativeGetDestinationProgress(getHandle()));
        return ret;
    }

    /**
     * Converts the native int code into the enum through DestinationStatus2.fromValue.
     */
    public DestinationStatus2 getDestinationStatus() {
        DestinationStatus2 ret = DestinationStatus2.fromValue(CoreTrackingStatus.nativeGetDestinationStatus(getHandle()));
        return ret;
    }

    public CoreLocation getDisplayLocation() {
        CoreLocation ret = CoreLocation.fromObjectHandle(CoreTrackingStatus.nativeGetDisplayLocation(getHandle()));
        return ret;
    }

    public long getHandle() {
        return handle;
    }

    public boolean isOnRoute() {
        boolean ret = CoreTrackingStatus.nativeGetIsOnRoute(getHandle());
        return ret;
    }

    public boolean isRouteCalculating() {
        boolean ret = CoreTrackingStatus.nativeGetIsRouteCalculating(getHandle());
        return ret;
    }

    public CoreLocation getLocationOnRoute() {
        CoreLocation ret = CoreLocation.fromObjectHandle(CoreTrackingStatus.nativeGetLocationOnRoute(getHandle()));
        return ret;
    }

    public CoreTrackingProgress getManeuverProgress() {
        CoreTrackingProgress ret = CoreTrackingProgress.fromHandle(CoreTrackingStatus.nativeGetManeuverProgress(getHandle()));
        return ret;
    }

    public int getRemainingDestinationCount() {
        int ret = CoreTrackingStatus.nativeGetRemainingDestinationCount(getHandle());
        return ret;
    }

    public CoreTrackingProgress getRouteProgress() {
        CoreTrackingProgress ret = CoreTrackingProgress.fromHandle(CoreTrackingStatus.nativeGetRouteProgress(getHandle()));
        return ret;
    }

    public CoreRouteResult getRouteResult() {
        CoreRouteResult ret = CoreRouteResult.fromHandle(CoreTrackingStatus.nativeGetRouteResult(getHandle()));
        return ret;
    }

    /**
     * Returns the stop indexes as a CoreArray wrapper, or null when the native side returns 0.
     */
    public CoreArray getStopIndexesAtNextDestination() {
        CoreArray ret = CoreArray.fromHandle(CoreTrackingStatus.nativeGetStopIndexesAtNextDestination(getHandle()));
        return ret;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            release();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTrackingStatus.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

  /**
   * Alias of isApproachingFinalDestination with a get- prefix, returning the same native value.
   */
  public boolean getApproachingFinalDestination() {
    return isApproachingFinalDestination();
  }
}
