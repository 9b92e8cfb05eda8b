/*
 * Wraps a native tracking-progress object held by a long handle and reads its remaining distance,
 * remaining time, and remaining and traversed geometry by passing that handle to static native
 * getters. Instances come from fromHandle, which adopts a handle the native side has already
 * created; a handle of 0 yields null. The wrapper frees its native object once, from the
 * finalizer, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTrackingProgress {
    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Takes ownership of the given handle, so its native object is later freed by this wrapper's
     * finalizer; 0 means there is no object and gives null.
     */
    public static CoreTrackingProgress fromHandle(long handle) {
        CoreTrackingProgress ret = null;
        if (handle != 0) {
            ret = new CoreTrackingProgress();
            if (ret.handle != 0) {
                nativeDestroy(ret.handle);
            }
            ret.handle = handle;
        }
        return ret;
    }

    private void dispose() {
        /* The native object is destroyed only on the first call; later calls do nothing. */
        if (mDisposed.compareAndSet(false, true)) {
            long handle = getHandle();
            if (handle != 0) {
                 CoreTrackingProgress.nativeDestroy(handle);
            }
            // Zeroing the handle means no later path can pass the freed handle to nativeDestroy
            // again.
            this.handle = 0;
        }
    }
    
    public static native void nativeDestroy(long handle);
    
    private static native long nativeGetRemainingDistance(long handle);
    private static native long nativeGetRemainingGeometry(long handle);
    private static native double nativeGetRemainingTime(long handle);
    private static native long nativeGetTraversedGeometry(long handle);
    
    public long getHandle() {
        return handle;
    }

    /**
     * Each call wraps the handle returned by native code in a new object, or returns null when the
     * native side returns 0.
     */
    public CoreTrackingDistance getRemainingDistance() {
        CoreTrackingDistance ret = CoreTrackingDistance.fromHandle(CoreTrackingProgress.nativeGetRemainingDistance(getHandle()));
        return ret;
    }

    public MultipartWrapper getRemainingGeometry() {
        MultipartWrapper ret = MultipartWrapper.fromHandle(CoreTrackingProgress.nativeGetRemainingGeometry(getHandle()));
        return ret;
    }

    public double getRemainingTime() {
        double ret = CoreTrackingProgress.nativeGetRemainingTime(getHandle());
        return ret;
    }
    
    public MultipartWrapper getTraversedGeometry() {
        MultipartWrapper ret = MultipartWrapper.fromHandle(CoreTrackingProgress.nativeGetTraversedGeometry(getHandle()));
        return ret;
    }
    
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Exceptions from dispose are printed rather than rethrown, and super.finalize runs in every
     * case.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTrackingProgress.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
