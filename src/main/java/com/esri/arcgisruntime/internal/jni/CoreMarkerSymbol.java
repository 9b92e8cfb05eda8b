/*
 * Reads and writes a 2D marker symbol's angle, alignment, offsets, leader offsets and rotation
 * type through static native functions keyed by getHandle(). Enum properties cross as ints:
 * setters send getValue() and getters rebuild the enum with fromValue, so each enum setter needs a
 * non-null value.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMarkerSymbol extends CoreSymbol {

    // SETTERS

    public void setAngle(float value) { nativeSetAngle(getHandle(), value); }
    /**
     * A null alignment throws NullPointerException at getValue() before any native call.
     */
    public void setAngleAlignment(SymbolAngleReference value) { nativeSetAngleAlignment(getHandle(), value.getValue()); }
    /**
     * Leader offsets are kept apart from the plain offsets set below; all are floats passed
     * through without range checks.
     */
    public void setLeaderOffsetX(float value) { nativeSetLeaderOffsetX(getHandle(), value); }
    public void setLeaderOffsetY(float value) { nativeSetLeaderOffsetY(getHandle(), value); }
    public void setOffsetX(float value) { nativeSetOffsetX(getHandle(), value); }
    public void setOffsetY(float value) { nativeSetOffsetY(getHandle(), value); }
    /**
     * RotationType2 is mapped to its integer value in the same way.
     */
    public void setRotationType(RotationType2 value) { nativeSetRotationType(getHandle(), value.getValue()); }

    // GETTERS

    public float getAngle() { return nativeGetAngle(getHandle()); }
    /**
     * The native int is mapped back through fromValue; what an unknown value yields is up to
     * SymbolAngleReference.
     */
    public SymbolAngleReference getAngleAlignment() { return SymbolAngleReference.fromValue(nativeGetAngleAlignment(getHandle())); }
    public float getLeaderOffsetX() { return nativeGetLeaderOffsetX(getHandle()); }
    public float getLeaderOffsetY() { return nativeGetLeaderOffsetY(getHandle()); }
    public float getOffsetX() { return nativeGetOffsetX(getHandle()); }
    public float getOffsetY() { return nativeGetOffsetY(getHandle()); }
    public RotationType2 getRotationType() { return RotationType2.fromValue(nativeGetRotationType(getHandle())); }

    // JNI SETTERS

    private static native void nativeSetAngle(long nativeHandle, float angle);
    /**
     * Enum-backed properties use int parameters; the rest match the Java float type.
     */
    private static native void nativeSetAngleAlignment(long nativeHandle, int angleAlignment);
    private static native void nativeSetLeaderOffsetX(long nativeHandle, float offsetX);
    private static native void nativeSetLeaderOffsetY(long nativeHandle, float offsetY);
    private static native void nativeSetOffsetX(long nativeHandle, float offsetX);
    private static native void nativeSetOffsetY(long nativeHandle, float offsetY);
    private static native void nativeSetRotationType(long nativeHandle, int rotationType);

    // JNI GETTERS

    private static native float nativeGetAngle(long nativeHandle);
    private static native int nativeGetAngleAlignment(long nativeHandle);
    private static native float nativeGetLeaderOffsetX(long nativeHandle);
    private static native float nativeGetLeaderOffsetY(long nativeHandle);
    private static native float nativeGetOffsetX(long nativeHandle);
    private static native float nativeGetOffsetY(long nativeHandle);
    private static native int nativeGetRotationType(long nativeHandle);
}
