/*
 * Read-only wrapper over one native service area polyline, reached through a long handle. Getters
 * return the polyline geometry, the network locations at its two ends, and the cumulative cost at
 * each end for a named impedance. Each getter builds a fresh wrapper or value on every call. The
 * handle is owned here and freed once, through dispose, from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaPolyline {
    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A handle of 0 yields null. A nonzero handle is adopted and later passed to nativeDestroy, so
     * it must belong to no other wrapper.
     */
    public static CoreServiceAreaPolyline fromHandle(long handle) {

        CoreServiceAreaPolyline obj = null;
        if (handle != 0) {
            // Construct a new object.
            obj = new CoreServiceAreaPolyline();
            if (obj.handle != 0)
                nativeDestroy(obj.handle);
            obj.handle = handle;
        }
        return obj;
    }

    private static native long nativeGetToNetworkLocation(long nativeHandle);

    public com.esri.arcgisruntime.internal.jni.CoreNetworkLocation getToNetworkLocation() {
        // Builds a new CoreNetworkLocation wrapper around the native handle for the end location
        // on each call. The from-end getter below works the same way.
        return com.esri.arcgisruntime.internal.jni.CoreNetworkLocation.fromHandle(nativeGetToNetworkLocation(getHandle()));
    }

    private static native long nativeGetFromNetworkLocation(long nativeHandle);

    public com.esri.arcgisruntime.internal.jni.CoreNetworkLocation getFromNetworkLocation() {
        return com.esri.arcgisruntime.internal.jni.CoreNetworkLocation.fromHandle(nativeGetFromNetworkLocation(getHandle()));
    }

    private static native long nativeGetGeometry(long nativeHandle);

    public MultipartWrapper getGeometry() {
        // The geometry comes back wrapped as a MultipartWrapper rather than a typed polyline
        // class, built from whatever handle the native side returns.
        return MultipartWrapper.fromHandle(nativeGetGeometry(getHandle()));
    }

    // Get the pointer to the native object
    public long getHandle() {
        return this.handle;
    }

    private static native double nativeGetToCumulativeCost(long nativeHandle, String impedanceName);

    /**
     * The impedance name is passed through unchanged as a Java string, and the cost comes back as
     * a double. No Java-side check is made on the name, including null. getFromCumulativeCost does
     * the same for the start of the polyline.
     */
    public double getToCumulativeCost(String impedanceName) {
        return nativeGetToCumulativeCost(getHandle(), impedanceName);
    }

    private static native double nativeGetFromCumulativeCost(long nativeHandle, String impedanceName);

    public double getFromCumulativeCost(String impedanceName) {
        return nativeGetFromCumulativeCost(getHandle(), impedanceName);
    }

    public static native void nativeDestroy(long nativeHandle);

    private void dispose() {
        // compareAndSet lets only one caller reach nativeDestroy. The handle is then set to 0 so a
        // freed pointer is never reused.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            handle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreServiceAreaPolyline.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
