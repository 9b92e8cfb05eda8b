/*
 * Wraps a native feature whose attributes, geometry, owning table, instance id and callout point
 * are read through static native calls on the stored handle. fromObjectHandle asks native code for
 * the object's type first and builds the matching wrapper class. The native object is destroyed
 * once, by release, dispose or finalization, whichever comes first. The instance id, exposed
 * through LongProvider, is fetched once and then cached.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeature implements LongProvider {
    private volatile Long mInstanceId;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long handle;

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreFeature fromHandle(long handle) {
        // A zero handle gives null. The default constructor sets no handle, so the adopted handle
        // is the only one the wrapper owns.
        CoreFeature fromHandle = null;
        if (handle != 0) {
            fromHandle = new CoreFeature();
            if (fromHandle.handle != 0) {
                nativeDestroy(fromHandle.handle);
            }
            fromHandle.handle = handle;
        }
        return fromHandle;
    }

    public static CoreFeature fromObjectHandle(long handle) {
        CoreFeature fromHandle = null;
        if (handle != 0) {
            // The type is read from the raw handle before any wrapper exists, so the right class
            // can be chosen. Example: a handle reporting ARCGISFEATURE becomes a
            // CoreArcGISFeature. Any type other than the two listed throws
            // UnsupportedOperationException.
            FeatureObjectType objectType = FeatureObjectType.fromValue(nativeGetObjectType(handle));
            switch (objectType) {
                case ARCGISFEATURE:
                    fromHandle = CoreArcGISFeature.fromHandle(handle);
                    break;
                case FEATURE:
                    fromHandle = CoreFeature.fromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " +
                            objectType.toString());
            }
        }
        return fromHandle;
    }

    private static native long nativeComputeCalloutLocation(long peer, long selectedGeometry, long mapView);

    public CorePoint computeCalloutLocation(CorePoint selectedGeometry, CoreMapView mapView) {
        // Null arguments are passed to the native call as handle 0.
        long selectedGeometry2 = 0;
        if (selectedGeometry != null) {
            selectedGeometry2 = selectedGeometry.getHandle();
        }
        long mapView2 = 0;
        if (mapView != null) {
            mapView2 = mapView.getHandle();
        }
        return CorePoint.fromHandle(nativeComputeCalloutLocation(getHandle(), selectedGeometry2, mapView2));
    }

    /**
     * Does the same as dispose. Afterwards getHandle returns 0.
     */
    public void release() {
        dispose();
    }

    public void dispose() {
        // compareAndSet makes repeated calls harmless, including the one from the finalizer: only
        // the first destroys the native object.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreFeature.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long peer);

    private static native long nativeGetAttributes(long peer);

    public CoreDictionary getAttributes() {
        return CoreDictionary.fromHandle(nativeGetAttributes(getHandle()));
    }

    @Override
    public Long getLongValue() {
        // The id is fetched on the first call and cached in a volatile field so other threads see
        // it. Later calls never reach native code, even after dispose.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    private static native long nativeGetFeatureTable(long peer);

    public CoreFeatureTable getFeatureTable() {
        return CoreFeatureTable.create(nativeGetFeatureTable(getHandle()));
    }

    private static native long nativeGetGeometry(long peer);

    public CoreGeometry getGeometry() {
        return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
    }

    public long getHandle() {
        return handle;
    }

    private static native long nativeGetInstanceId(long instance);

    private static native boolean nativeGetIsAddedToTable(long peer);

    public boolean isAddedToTable() {
        return nativeGetIsAddedToTable(getHandle());
    }

    private static native int nativeGetObjectType(long handle);

    public FeatureObjectType getObjectType() {
        return FeatureObjectType.fromValue(nativeGetObjectType(getHandle()));
    }

    private static native boolean nativeRefresh(long peer);

    public boolean refresh() {
        return nativeRefresh(getHandle());
    }

    private static native void nativeSetGeometry(long peer, long geometry);

    public void setGeometry(CoreGeometry geometry) {
        // A null geometry is passed as handle 0.
        long geometry2 = 0;
        if (geometry != null) {
            geometry2 = geometry.getHandle();
        }
        nativeSetGeometry(getHandle(), geometry2);
    }
}
