/*
 * Forwards each property read and write to native code through the symbol's handle, so the Java
 * object keeps no copy of anti-aliasing, color or width.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Line symbol properties shared by the line symbol kinds; all kept natively.
 */
public class CoreLineSymbol extends CoreSymbol {

    // SETTERS

    public void setAntiAlias(boolean value) { nativeSetAntiAlias(getHandle(), value); }
    /**
     * A null color is sent to native code as handle 0.
     */
    public void setColor(CoreColor value) { nativeSetColor(getHandle(), value != null ? value.getHandle() : 0); }
    public void setWidth(float value) { nativeSetWidth(getHandle(), value); }

    // GETTERS

    public boolean isAntiAlias() { return nativeGetAntiAlias(getHandle()); }
    /**
     * Wraps the handle native code returns on each call; no color is cached in Java.
     */
    public CoreColor getColor() { return CoreColor.fromHandle(nativeGetColor(getHandle())); }
    public float getWidth() { return nativeGetWidth(getHandle()); }

    // JNI SETTERS

    private static native void nativeSetAntiAlias(long nativeHandle, boolean antiAlias);
    private static native void nativeSetColor(long nativeHandle, long color);
    private static native void nativeSetWidth(long nativeHandle, float width);

    // JNI GETTERS

    private static native boolean nativeGetAntiAlias(long nativeHandle);
    private static native long nativeGetColor(long nativeHandle);
    private static native float nativeGetWidth(long nativeHandle);
}
