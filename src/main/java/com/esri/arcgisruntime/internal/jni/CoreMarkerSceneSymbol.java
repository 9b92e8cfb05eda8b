/*
 * Exposes a 3D marker symbol's anchor, color, size and orientation as Java getters and setters,
 * each forwarding to a static native function with the handle from getHandle(). Width, height and
 * depth travel as doubles while heading, pitch and roll travel as floats, matching the native
 * signatures below.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMarkerSceneSymbol extends CoreSymbol {

    // SETTERS

    public void setAnchorPosition(CoreSceneSymbolAnchorPosition value) { nativeSetAnchorPosition(getHandle(), value.getValue()); }
    /**
     * A null color is sent as handle 0, while the anchor setter calls getValue() directly and so
     * needs a non-null enum.
     */
    public void setColor(CoreColor value) { nativeSetColor(getHandle(), value != null ? value.getHandle() : 0); }
    public void setDepth(double value) { nativeSetDepth(getHandle(), value); }
    /**
     * Heading, pitch and roll are floats at both ends; no range is enforced here, so any value
     * reaches native code unchanged.
     */
    public void setHeading(float value) { nativeSetHeading(getHandle(), value); }
    public void setHeight(double value) { nativeSetHeight(getHandle(), value); }
    public void setPitch(float value) { nativeSetPitch(getHandle(), value); }
    public void setRoll(float value) { nativeSetRoll(getHandle(), value); }
    public void setWidth(double value) { nativeSetWidth(getHandle(), value); }

    // GETTERS

    public CoreSceneSymbolAnchorPosition getAnchorPosition() { return CoreSceneSymbolAnchorPosition.fromValue(nativeGetAnchorPosition(getHandle())); }
    /**
     * The native color handle is wrapped through CoreColor.fromHandle.
     */
    public CoreColor getColor() { return CoreColor.fromHandle(nativeGetColor(getHandle())); }
    public double getDepth() { return nativeGetDepth(getHandle()); }
    public float getHeading() { return nativeGetHeading(getHandle()); }
    public double getHeight() { return nativeGetHeight(getHandle()); }
    public float getPitch() { return nativeGetPitch(getHandle()); }
    public float getRoll() { return nativeGetRoll(getHandle()); }
    public double getWidth() { return nativeGetWidth(getHandle()); }

    // JNI SETTERS

    private static native void nativeSetAnchorPosition(long nativeHandle, int symbolAnchorPosition);
    /**
     * Object arguments cross the boundary as long handles and enums as ints; getAnchorPosition
     * turns the int back with CoreSceneSymbolAnchorPosition.fromValue.
     */
    private static native void nativeSetColor(long nativeHandle, long color);
    private static native void nativeSetDepth(long nativeHandle, double depth);
    private static native void nativeSetHeading(long nativeHandle, float heading);
    private static native void nativeSetHeight(long nativeHandle, double height);
    private static native void nativeSetPitch(long nativeHandle, float pitch);
    private static native void nativeSetRoll(long nativeHandle, float roll);
    private static native void nativeSetWidth(long nativeHandle, double width);

    // JNI GETTERS

    private static native int nativeGetAnchorPosition(long nativeHandle);
    /**
     * Returns the color handle that getColor wraps.
     */
    private static native long nativeGetColor(long nativeHandle);
    private static native double nativeGetDepth(long nativeHandle);
    private static native float nativeGetHeading(long nativeHandle);
    private static native double nativeGetHeight(long nativeHandle);
    private static native float nativeGetPitch(long nativeHandle);
    private static native float nativeGetRoll(long nativeHandle);
    private static native double nativeGetWidth(long nativeHandle);
}
