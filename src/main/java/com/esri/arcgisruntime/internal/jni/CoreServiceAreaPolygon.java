/*
 * Read-only wrapper over one native service area polygon, reached through a long handle. Its
 * getters fetch the polygon geometry and the two impedance cutoff values it spans from the native
 * side. The wrapper owns its handle and frees it once, when finalize calls dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaPolygon {
    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a handle of 0. Otherwise it adopts the handle, which this wrapper later
     * destroys, so the same handle must not be wrapped twice.
     */
    public static CoreServiceAreaPolygon fromHandle(long handle) {

        CoreServiceAreaPolygon obj = null;
        if (handle != 0) {
            // Construct a new object.
            obj = new CoreServiceAreaPolygon();
            if (obj.handle != 0)
                nativeDestroy(obj.handle);
            obj.handle = handle;
        }
        return obj;
    }

    private static native double nativeGetFromImpedanceCutoff(long nativeHandle);

    public double getFromImpedanceCutoff() {
        // Read straight from the native side as a double, together with getToImpedanceCutoff. The
        // Java side neither checks nor orders the two values.
        return nativeGetFromImpedanceCutoff(getHandle());
    }

    private static native long nativeGetGeometry(long nativeHandle);

    public CorePolygon getGeometry() {
        return CorePolygon.fromHandle(nativeGetGeometry(getHandle()));
    }

    // Get the pointer to the native object
    public long getHandle() {
        return this.handle;
    }

    private static native double nativeGetToImpedanceCutoff(long nativeHandle);

    public double getToImpedanceCutoff() {
        return nativeGetToImpedanceCutoff(getHandle());
    }

    public static native void nativeDestroy(long nativeHandle);

    private void dispose() {
        // The atomic flag limits destruction to one call. Setting the handle to 0 afterwards makes
        // later getters pass 0 to the native side.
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
            System.err.println("Error - exception thrown in finalizer of CoreServiceAreaPolygon.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
