/*
 * Wraps a native marker symbol layer and exposes its anchor, heading, offsets and size as doubles
 * or a CoreSymbolAnchor. fromHandle wraps an existing native handle instead of creating a new
 * native object.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMarkerSymbolLayer extends CoreSymbolLayer {

    /**
     * Returns null for handle 0. Otherwise a fresh instance takes over the handle; if construction
     * had already set a native handle, that one is destroyed first so the wrapper holds only the
     * adopted object.
     */
    public static CoreMarkerSymbolLayer fromHandle(long handle) {
        CoreMarkerSymbolLayer ret = handle != 0 ? new CoreMarkerSymbolLayer() : null;
        if (ret != null) {
            if (ret.handle != 0) CoreSymbolLayer.nativeDestroy(ret.handle);
            ret.handle = handle;
        }
        return ret;
    }

    // SETTERS

    public void setAnchor(CoreSymbolAnchor value) { nativeSetAnchor(getHandle(), value != null ? value.getHandle() : 0); }
    /**
     * Heading and offsets are doubles here, and a null anchor passed to setAnchor is sent as
     * handle 0.
     */
    public void setHeading(double value) { nativeSetHeading(getHandle(), value); }
    public void setOffsetX(double value) { nativeSetOffsetX(getHandle(), value); }
    public void setOffsetY(double value) { nativeSetOffsetY(getHandle(), value); }
    public void setSize(double value) { nativeSetSize(getHandle(), value); }

    // GETTERS

    public CoreSymbolAnchor getAnchor() { return CoreSymbolAnchor.fromHandle(nativeGetAnchor(getHandle())); }
    public double getHeading() { return nativeGetHeading(getHandle()); }
    public double getOffsetX() { return nativeGetOffsetX(getHandle()); }
    public double getOffsetY() { return nativeGetOffsetY(getHandle()); }
    public double getSize() { return nativeGetSize(getHandle()); }

    // JNI SETTERS

    private static native void nativeSetAnchor(long mHandle, long nativeHandle);
    private static native void nativeSetHeading(long mHandle, double heading);
    private static native void nativeSetOffsetX(long mHandle, double offsetX);
    private static native void nativeSetOffsetY(long mHandle, double offsetY);
    private static native void nativeSetSize(long mHandle, double size);

    // JNI GETTERS

    private static native long nativeGetAnchor(long mHandle);
    private static native double nativeGetHeading(long mHandle);
    private static native double nativeGetOffsetX(long mHandle);
    private static native double nativeGetOffsetY(long mHandle);
    private static native double nativeGetSize(long mHandle);
}
