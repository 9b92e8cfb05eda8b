/*
 * Wraps a native envelope geometry, an axis-aligned box with minimum and maximum values per axis,
 * held in nativeHandle. Static factories cover boxes with M values or with both Z and M, each with
 * an optional spatial reference. Constructors cover a center with width and height, optionally
 * with depth; two corner points; and XY or XYZ bounds with a spatial reference. Null points and
 * references are passed to native code as 0. Getters read each bound or size from the native
 * object.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreEnvelope extends CoreGeometry {

    private static native long nativeCreateWithCenterPoint(long center, double width, double height);

    private static native long nativeCreateWithCenterPointAndDepth(long center, double width, double height, double depth);

    /**
     * Arguments list all minimums first, then all maximums: createWithM(0, 0, 5, 10, 20, 15) gives
     * x 0 to 10, y 0 to 20 and m 5 to 15.
     */
    private static native long nativeCreateWithM(double xmin, double ymin, double mmin, double xmax, double ymax, double mmax);

    private static native long nativeCreateWithMSpatialReference(double xmin, double ymin, double mmin, double xmax, double ymax, double mmax, long reference);

    private static native long nativeCreateWithPoints(long min, long max);

    private static native long nativeCreateWithXYSpatialReference(double xmin, double ymin, double xmax, double ymax, long reference);

    private static native long nativeCreateWithXYZSpatialReference(double xmin, double ymin, double zmin, double xmax, double ymax, double zmax, long reference);

    /**
     * Same minimums-then-maximums order with four axes: xmin, ymin, zmin, mmin, then xmax, ymax,
     * zmax, mmax.
     */
    private static native long nativeCreateWithZM(double xmin, double ymin, double zmin, double mmin, double xmax, double ymax, double zmax, double mmax);

    private static native long nativeCreateWithZMSpatialReference(double xmin, double ymin, double zmin, double mmin, double xmax, double ymax, double zmax, double mmax, long reference);

    private static native long nativeGetCenter(long handle);

    private static native double nativeGetDepth(long handle);

    private static native double nativeGetHeight(long handle);

    private static native double nativeGetMMax(long handle);

    private static native double nativeGetMMin(long handle);

    private static native double nativeGetWidth(long handle);

    private static native double nativeGetXMax(long handle);

    private static native double nativeGetXMin(long handle);

    private static native double nativeGetYMax(long handle);

    private static native double nativeGetYMin(long handle);

    private static native double nativeGetZMax(long handle);

    private static native double nativeGetZMin(long handle);

    /**
     * The factories go through fromHandle, so a zero native result gives null instead of an empty
     * wrapper.
     */
    public static CoreEnvelope createWithM(double xmin, double ymin, double mmin, double xmax, double ymax, double mmax){
        return fromHandle(nativeCreateWithM(xmin, ymin, mmin, xmax, ymax, mmax));
    }

    public static CoreEnvelope createWithMSpatialReference(double xmin, double ymin, double mmin, double xmax, double ymax, double mmax, CoreSpatialReference reference){
        // A null reference is sent as 0L, creating the envelope without a spatial reference
        // argument.
        return fromHandle(nativeCreateWithMSpatialReference(xmin, ymin, mmin, xmax, ymax, mmax, reference == null?0L:reference.getHandle()));
    }

    public static CoreEnvelope createWithZM(double xmin, double ymin, double zmin, double mmin, double xmax, double ymax, double zmax, double mmax){
        return fromHandle(nativeCreateWithZM(xmin, ymin, zmin, mmin, xmax, ymax, zmax, mmax));
    }

    public static CoreEnvelope createWithZMSpatialReference(double xmin, double ymin, double zmin, double mmin, double xmax, double ymax, double zmax, double mmax, CoreSpatialReference reference){
        return fromHandle(nativeCreateWithZMSpatialReference(xmin, ymin, zmin, mmin, xmax, ymax, zmax, mmax, reference == null?0L:reference.getHandle()));
    }

    /**
     * Constructors store the native result directly in nativeHandle rather than going through
     * fromHandle.
     */
    public CoreEnvelope(CorePoint center, double width, double height){
        nativeHandle = nativeCreateWithCenterPoint( center == null?0L:center.getHandle(), width, height);
    }

    public CoreEnvelope(CorePoint center, double width, double height, double depth) {
        nativeHandle = nativeCreateWithCenterPointAndDepth( center == null?0L:center.getHandle(), width, height, depth);
    }

    /**
     * Envelope spanned by two corner points; either may be null and is then passed as 0.
     */
    public CoreEnvelope(CorePoint min, CorePoint max){
        nativeHandle = CoreEnvelope.nativeCreateWithPoints(min == null?0L:min.getHandle(), max == null?0L:max.getHandle());
    }

    public CoreEnvelope(double xmin, double ymin, double xmax, double ymax, CoreSpatialReference reference) {
        nativeHandle = CoreEnvelope.nativeCreateWithXYSpatialReference(xmin, ymin, xmax, ymax, reference == null?0L:reference.getHandle());
    }

    public CoreEnvelope(double xmin, double ymin, double zmin, double xmax, double ymax, double zmax, CoreSpatialReference reference) {
        nativeHandle = CoreEnvelope.nativeCreateWithXYZSpatialReference(xmin, ymin, zmin, xmax, ymax, zmax, reference == null?0L:reference.getHandle());
    }

    /**
     * Adopts an existing native envelope; a zero pointer returns null.
     */
    public static CoreEnvelope fromHandle(long nativePtr) {
        CoreEnvelope envelope = null;
        if (nativePtr != 0L) {
            envelope = new CoreEnvelope();
            if (envelope.nativeHandle != 0L) {
                // The private constructor should leave no handle, but any one present is destroyed
                // before the new pointer replaces it.
                CoreGeometry.nativeDestroy(envelope.nativeHandle);
            }

            envelope.nativeHandle = nativePtr;
        }

        return envelope;
    }

    /**
     * Allocates nothing natively; it exists so fromHandle can attach an existing pointer.
     */
    private CoreEnvelope() { }

    public CorePoint getCenter(){
        // Returns a new CorePoint wrapper around the native center on each call.
        return CorePoint.fromHandle(nativeGetCenter(getHandle()));
    }

    public double getDepth() {
        return nativeGetDepth(getHandle());
    }

    public double getHeight() {
        return nativeGetHeight(getHandle());
    }

    public double getMMax(){
        return nativeGetMMax(getHandle());
    }

    public double getMMin(){
        return nativeGetMMin(getHandle());
    }

    public double getWidth(){
        return nativeGetWidth(getHandle());
    }

    public double getXMax(){
        return nativeGetXMax(getHandle());
    }

    public double getXMin(){
        return nativeGetXMin(getHandle());
    }

    public double getYMax(){
        return nativeGetYMax(getHandle());
    }

    public double getYMin(){
        return nativeGetYMin(getHandle());
    }

    public double getZMax() {
        return nativeGetZMax(getHandle());
    }

    public double getZMin() {
        return nativeGetZMin(getHandle());
    }
}
