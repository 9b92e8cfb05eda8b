/*
 * Wraps a native KML image coordinate, an x and a y value each paired with a CoordinateUnits
 * setting, which can only be read from Java once it is created. The four-argument constructor
 * creates the native object; fromHandle adopts one returned elsewhere, such as from
 * CoreKMLIconStyle.getHotSpot. Units cross the boundary as ints via getValue and fromValue, and
 * the handle is destroyed once through dispose when the object is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLImageCoordinate {

    /**
     * Native pointer; it is 0 after the no-argument constructor or after dispose.
     */
    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Wraps an existing native handle; returns null for a zero handle.
     */
    public static CoreKMLImageCoordinate fromHandle(long handle) {
        CoreKMLImageCoordinate fromHandle = null;
        if (handle != 0) {
            fromHandle = new CoreKMLImageCoordinate();
            if (fromHandle.handle != 0) {
                nativeDestroy(fromHandle.handle);
            }
            // The wrapper adopts the handle and destroys it when it is finalized; a zero handle
            // yields null.
            fromHandle.handle = handle;
        }

        return fromHandle;
    }

    public CoreKMLImageCoordinate() {

    }

    private static native long nativeCreateWithValues(double x, double y, int xUnits, int yUnits);

    public static native void nativeDestroy(long pointer);

    private static native double nativeGetX(long pointer);

    private static native int nativeGetXUnits(long pointer);

    private static native double nativeGetY(long pointer);

    private static native int nativeGetYUnits(long pointer);

    public CoreKMLImageCoordinate(double xValue, double yValue, CoordinateUnits xUnits, CoordinateUnits yUnits) {
        // Both unit arguments must be non-null, because getValue is called on them before the
        // native call.
        handle = nativeCreateWithValues(xValue, yValue, xUnits.getValue(), yUnits.getValue());
    }

    public long getHandle() {
        return handle;
    }

    public double getX() {
        return nativeGetX(getHandle());
    }

    public CoordinateUnits getXUnits() {
        return CoordinateUnits.fromValue(nativeGetXUnits(getHandle()));
    }

    public double getY() {
        return nativeGetY(getHandle());
    }

    public CoordinateUnits getYUnits() {
        return CoordinateUnits.fromValue(nativeGetYUnits(getHandle()));
    }

    private void dispose() {

        // Only the first call gets past compareAndSet, so the handle is destroyed once and then
        // set to 0.
        if (mDisposed.compareAndSet(false, true)) {

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (final Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLImageCoordinate.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

}
