/*
 * Wraps a native, mutable envelope builder held in nativeHandle. It can start from a spatial
 * reference, from an existing envelope, or from a center with width and height, optionally with
 * depth. Mutating calls forward to native code to resize, recenter, shift, set per-axis bounds, or
 * grow by union with an envelope or point. Getters then read the current state. Every call goes
 * through getHandle, and any null point or envelope argument is passed as 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreEnvelopeBuilder extends CoreGeometryBuilder {

    private static native void nativeCenterAt(long handle, long point);

    private static native void nativeChangeAspectRatio(long handle, double x, double y);

    private static native long nativeCreateFromCenterPoint(long center, double width, double height);

    private static native long nativeCreateFromCenterPointAndDepth(long center, double width, double height, double depth);

    private static native long nativeCreateFromEnvelope(long envelope);

    private static native long nativeCreateFromSpatialReference(long spatialReference);

    private static native void nativeExpand(long handle, double factor);

    private static native void nativeExpandAtAnchor(long handle, long anchor, double factor);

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

    private static native void nativeOffsetBy(long handle, double dx, double dy);

    private static native void nativeSetM(long handle, double mMin, double mMax);

    private static native void nativeSetMMax(long handle, double mMax);

    private static native void nativeSetMMin(long handle, double mMin);

    private static native void nativeSetXMax(long handle, double xMax);

    private static native void nativeSetXMin(long handle, double xMin);

    private static native void nativeSetXY(long handle, double xMin, double yMin, double xMax, double yMax);

    private static native void nativeSetYMax(long handle, double yMax);

    private static native void nativeSetYMin(long handle, double yMin);

    private static native void nativeSetZ(long handle, double zMin, double zMax);

    private static native void nativeSetZMax(long handle, double zMax);

    private static native void nativeSetZMin(long handle, double zMin);

    private static native void nativeUnionWithEnvelope(long handle, long envelope);

    private static native void nativeUnionWithPoint(long handle, long point);

    /**
     * Adopts an existing native builder; a zero pointer returns null rather than a wrapper.
     */
    public static CoreEnvelopeBuilder fromHandle(long nativePtr){
        CoreEnvelopeBuilder envelopeBuilder = null;
        if (nativePtr != 0L){
            envelopeBuilder = new CoreEnvelopeBuilder();
            if (envelopeBuilder.nativeHandle != 0L) {
                // Any handle left by the private constructor is destroyed before the given pointer
                // is adopted, so none leaks.
                nativeDestroy(envelopeBuilder.nativeHandle);
            }

            envelopeBuilder.nativeHandle = nativePtr;
        }

        return envelopeBuilder;
    }

    public CoreEnvelopeBuilder(CoreSpatialReference spatialReference) {
        // Starts an empty builder; a null spatial reference is passed as 0.
        nativeHandle = nativeCreateFromSpatialReference(spatialReference == null? 0L:spatialReference.getHandle());
    }

    public CoreEnvelopeBuilder(CoreEnvelope envelope){
        // Starts from the given envelope's handle; a null envelope is passed as 0.
        nativeHandle = nativeCreateFromEnvelope(envelope == null?0L:envelope.getHandle());
    }

    public CoreEnvelopeBuilder(CorePoint center, double width, double height){
        nativeHandle = nativeCreateFromCenterPoint(center == null?0L:center.getHandle(), width, height);
    }

    public CoreEnvelopeBuilder(CorePoint center, double width, double height, double depth) {
        nativeHandle = nativeCreateFromCenterPointAndDepth(center == null?0L:center.getHandle(), width, height, depth);
    }

    /**
     * Creates no native object; used only by fromHandle, which sets the handle itself.
     */
    private CoreEnvelopeBuilder(){}

    public void changeAspectRatio(double x, double y){
        // The x and y values are passed to native code unchanged, as a pair.
        nativeChangeAspectRatio(getHandle(), x, y);
    }

    public void centerAt(CorePoint point){
        nativeCenterAt(getHandle(), point == null?0L:point.getHandle());
    }

    public void expand(double factor){
        // A single factor is applied by native code; expandAtAnchor below takes the same factor
        // plus a fixed anchor point.
        nativeExpand(getHandle(), factor);
    }

    public void expandAtAnchor(CorePoint anchor, double factor){
        // A null anchor is passed as 0; how native code treats that is decided there.
        nativeExpandAtAnchor(getHandle(), anchor == null?0L:anchor.getHandle(), factor);
    }

    public void offsetBy(double dx, double dy){
        // Only x and y shifts are offered; no z or m offset exists in this class.
        nativeOffsetBy(getHandle(), dx, dy);
    }

    public void setM(double mMin, double mMax){
        // Sets both M bounds in one native call, unlike setMMin and setMMax, which each change one
        // bound.
        nativeSetM(getHandle(), mMin, mMax);
    }

    public void setMMax(double mMax){
        nativeSetMMax(getHandle(), mMax);
    }

    public void setMMin(double mMin){
        nativeSetMMin(getHandle(), mMin);
    }

    public void setXMax(double xMax){
        nativeSetXMax(getHandle(), xMax);
    }

    public void setXMin(double xMin){
        nativeSetXMin(getHandle(), xMin);
    }

    public void setXY(double xMin, double yMin, double xMax, double yMax){
        // All four XY bounds go in one call, in the order xMin, yMin, xMax, yMax, unlike the eight
        // single-bound setters.
        nativeSetXY(getHandle(), xMin, yMin, xMax, yMax);
    }

    public void setYMax(double yMax){
        nativeSetYMax(getHandle(), yMax);
    }

    public void setYMin(double yMin){
        nativeSetYMin(getHandle(), yMin);
    }

    public void setZ(double zMin, double zMax){
        // Sets both Z bounds together; setZMin and setZMax below change one at a time.
        nativeSetZ(getHandle(), zMin, zMax);
    }

    public void setZMax(double zMax){
        nativeSetZMax(getHandle(), zMax);
    }

    public void setZMin(double zMin){
        nativeSetZMin(getHandle(), zMin);
    }

    public void unionWithEnvelope(CoreEnvelope envelope){
        // Grows the builder to include the envelope; a null envelope is passed as 0.
        nativeUnionWithEnvelope(getHandle(), envelope == null?0L:envelope.getHandle());
    }

    public void unionWithPoint(CorePoint point){
        // Grows the builder to include the point; a null point is passed as 0.
        nativeUnionWithPoint(getHandle(), point == null?0L:point.getHandle());
    }

    public CorePoint getCenter(){
        // Each call wraps the current native center in a new CorePoint, so it does not follow
        // later edits to the builder.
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
