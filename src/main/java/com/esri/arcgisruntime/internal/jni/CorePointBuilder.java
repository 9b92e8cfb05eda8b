/*
 * Wraps a native builder for a single point, started either from an existing point or from a
 * spatial reference. X, Y, Z and M are written and read one at a time through static natives keyed
 * by the builder's handle, and setXY writes X and Y in one call. Nothing is cached on the Java
 * side, so each getter asks the native builder for its current value.
 */
package com.esri.arcgisruntime.internal.jni;

public class CorePointBuilder extends CoreGeometryBuilder {

    private static native long nativeCreateFromPoint(long p0);

    private static native long nativeCreateFromSpatialReference(long p0);

    private static native double nativeGetM(long p0);

    private static native double nativeGetX(long p0);

    private static native double nativeGetY(long p0);

    private static native double nativeGetZ(long p0);

    private static native void nativeSetM(long p0, double p1);

    private static native void nativeSetX(long p0, double p1);

    private static native void nativeSetXY(long p0, double p1, double p2);

    private static native void nativeSetY(long p0, double p1);

    private static native void nativeSetZ(long p0, double p1);

    /**
     * Private, so plain instances only come from fromHandle, which assigns the handle right after
     * construction.
     */
    private CorePointBuilder() {
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CorePointBuilder fromHandle(long handle) {
        CorePointBuilder builder = null;
        if (handle != 0)
        {
            builder = new CorePointBuilder();
            if (builder.nativeHandle != 0)
            {
                CoreGeometryBuilder.nativeDestroy(builder.nativeHandle);
            }
            // The adopted handle goes into the inherited nativeHandle field.
            builder.nativeHandle = handle;
        }
        return builder;
    }

    public void setM(double m) {

        CorePointBuilder.nativeSetM(this.getHandle(), m);
    }

    public void setX(double x) {

        CorePointBuilder.nativeSetX(this.getHandle(), x);
    }

    public void setXY(double x, double y) {

        // Sets both coordinates in a single native call instead of setX followed by setY.
        CorePointBuilder.nativeSetXY(this.getHandle(), x, y);
    }

    public void setY(double y) {

        CorePointBuilder.nativeSetY(this.getHandle(), y);
    }

    public void setZ(double z) {

        CorePointBuilder.nativeSetZ(this.getHandle(), z);
    }

    public CorePointBuilder(CorePoint point) {
        // A null point sends handle 0 to the native constructor.
        this.nativeHandle = CorePointBuilder.nativeCreateFromPoint(point != null ? point.getHandle() : 0);
    }

    public CorePointBuilder(CoreSpatialReference reference) {
        // Starts the builder from a spatial reference instead of a point; a null reference sends
        // handle 0.
        this.nativeHandle = CorePointBuilder.nativeCreateFromSpatialReference(reference != null ? reference.getHandle() : 0);
    }

    public double getM() {

        // Reads M from the native builder on every call; the Java object keeps no copy.
        return CorePointBuilder.nativeGetM(this.getHandle());
    }

    public double getX() {

        return CorePointBuilder.nativeGetX(this.getHandle());
    }

    public double getY() {

        return CorePointBuilder.nativeGetY(this.getHandle());
    }

    public double getZ() {

        return CorePointBuilder.nativeGetZ(this.getHandle());
    }
}
