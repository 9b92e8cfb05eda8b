/*
 * Read-only wrapper over the native result of a service area solve, reached through a long handle.
 * Its getters return native arrays, each wrapped as a new CoreArray: the facilities, the four
 * barrier kinds, the messages, and the result polygons and polylines selected by an int index. The
 * wrapper owns its handle and releases it once, from finalize through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaResult {
    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a handle of 0. Otherwise the wrapper adopts the handle and destroys it
     * later, so a handle must be wrapped only once.
     */
    public static CoreServiceAreaResult fromHandle(long handle) {

        CoreServiceAreaResult obj = null;
        if (handle != 0) {
            // Construct a new object.
            obj = new CoreServiceAreaResult();
            if (obj.handle != 0)
                nativeDestroy(obj.handle);
            obj.handle = handle;
        }
        return obj;
    }

    // Get the pointer to the native object
    public long getHandle() {
        return this.handle;
    }

    private static native long nativeGetPointBarriers(long nativeHandle);

    public CoreArray getPointBarriers() {
        // Each call wraps the native array handle in a fresh CoreArray. The result is null when
        // the native side returns 0, since CoreArray.fromHandle receives that value. The same
        // pattern holds for every array getter in this class.
        return CoreArray.fromHandle(nativeGetPointBarriers(getHandle()));
    }

    private static native long nativeGetFacilities(long nativeHandle);

    public CoreArray getFacilities() {
        return CoreArray.fromHandle(nativeGetFacilities(getHandle()));
    }

    private static native long nativeGetPolygonBarriers(long nativeHandle);

    public CoreArray getPolygonBarriers() {
        return CoreArray.fromHandle(nativeGetPolygonBarriers(getHandle()));
    }

    /**
     * Public static, so it can free a handle without a wrapper. A wrapper whose handle is freed
     * this way still holds the old value.
     */
    public static native void nativeDestroy(long nativeHandle);

    private static native long nativeGetMessages(long nativeHandle);

    public CoreArray getMessages() {
        return CoreArray.fromHandle(nativeGetMessages(getHandle()));
    }

    private void dispose() {
        // The flag makes destruction happen once. Zeroing the handle afterwards sends 0, not a
        // freed pointer, to any later getter.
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
            System.err.println("Error - exception thrown in finalizer of CoreServiceAreaResult.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeGetResultPolylines(long nativeHandle, int index);

    public CoreArray getResultPolylines(int index) {
        // The index is handed to the native side as is, with no bounds check in Java.
        // getResultPolygons treats its index the same way.
        return CoreArray.fromHandle(nativeGetResultPolylines(getHandle(), index));
    }

    private static native long nativeGetPolylineBarriers(long nativeHandle);

    public CoreArray getPolylineBarriers() {
        return CoreArray.fromHandle(nativeGetPolylineBarriers(getHandle()));
    }

    private static native long nativeGetResultPolygons(long nativeHandle, int index);

    public CoreArray getResultPolygons(int index) {
        return CoreArray.fromHandle(nativeGetResultPolygons(getHandle(), index));
    }
}
