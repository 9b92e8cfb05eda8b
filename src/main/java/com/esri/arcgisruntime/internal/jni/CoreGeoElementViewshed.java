/*
 * Wraps a native viewshed attached to a geo element, with heading and pitch offsets and an X, Y
 * and Z offset of its observer from the element. The constructor creates the native object and
 * stores its handle in nativeHandle, which is inherited from CoreViewshed; the accessors obtain
 * the handle through the inherited getHandle. Each getter and setter is a direct native call with
 * no Java-side state, and this class declares no disposal of its own.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A viewshed attached to a geo element: it follows the element, with heading and pitch offsets and an offset of its
 * observer from the element.
 */
public class CoreGeoElementViewshed extends CoreViewshed {

    private static native long nativeCreateWithGeoElement(long geoElement, double headingOffset, double pitchOffset,
        double horizontalAngle, double verticalAngle, double minDistance, double maxDistance);

    private static native long nativeGetGeoElement(long handle);

    private static native double nativeGetHeadingOffset(long handle);

    private static native void nativeSetHeadingOffset(long handle, double headingOffset);

    private static native double nativeGetPitchOffset(long handle);

    private static native void nativeSetPitchOffset(long handle, double pitchOffset);

    private static native double nativeGetOffsetX(long handle);

    private static native void nativeSetOffsetX(long handle, double x);

    private static native double nativeGetOffsetY(long handle);

    private static native void nativeSetOffsetY(long handle, double y);

    private static native double nativeGetOffsetZ(long handle);

    private static native void nativeSetOffsetZ(long handle, double z);

    public CoreGeoElementViewshed(CoreElement geoElement, double headingOffset, double pitchOffset,
        double horizontalAngle, double verticalAngle, double minDistance, double maxDistance) {
        // A null geo element is sent as handle 0; the angles and distances go to native code
        // exactly as given, and no range or order check is made here.
        nativeHandle = nativeCreateWithGeoElement(geoElement != null ? geoElement.getHandle() : 0, headingOffset,
            pitchOffset, horizontalAngle, verticalAngle, minDistance, maxDistance);
    }

    public CoreElement getGeoElement() {
        // The element wrapper passed to the constructor is not kept, so the result is whatever
        // CoreElement.fromHandle builds from the returned handle.
        return CoreElement.fromHandle(nativeGetGeoElement(getHandle()));
    }

    public double getHeadingOffset() {
        return nativeGetHeadingOffset(getHandle());
    }

    public void setHeadingOffset(double headingOffset) {
        // The offset goes straight to native code, with no normalisation of the angle on this
        // side.
        nativeSetHeadingOffset(getHandle(), headingOffset);
    }

    public double getPitchOffset() {
        return nativeGetPitchOffset(getHandle());
    }

    public void setPitchOffset(double pitchOffset) {
        nativeSetPitchOffset(getHandle(), pitchOffset);
    }

    public double getOffsetX() {
        return nativeGetOffsetX(getHandle());
    }

    public void setOffsetX(double x) {
        nativeSetOffsetX(getHandle(), x);
    }

    public double getOffsetY() {
        return nativeGetOffsetY(getHandle());
    }

    public void setOffsetY(double y) {
        nativeSetOffsetY(getHandle(), y);
    }

    public double getOffsetZ() {
        return nativeGetOffsetZ(getHandle());
    }

    public void setOffsetZ(double z) {
        // As with the other offset setters, the value is not stored in Java, so a later getOffsetZ
        // reads it back from native code.
        nativeSetOffsetZ(getHandle(), z);
    }
}
