/*
 * Wraps a native KML label style, a color style subtype whose only property of its own is a scale,
 * read and written through native calls keyed by the inherited handle. The color is passed at
 * creation as its handle, with null sent as 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLLabelStyle extends CoreKMLColorStyle {

    public static CoreKMLLabelStyle fromHandle(long nativeHandle) {
        CoreKMLLabelStyle wrappingObject = null;
        if (nativeHandle != 0) {
            wrappingObject = new CoreKMLLabelStyle();
            if (wrappingObject.handle != 0) {
                CoreKMLColorStyle.nativeDestroy(wrappingObject.handle);
            }

            // The wrapper adopts the handle; a zero handle yields null.
            wrappingObject.handle = nativeHandle;
        }
        return wrappingObject;
    }

    private CoreKMLLabelStyle() {
    }

    private static native long nativeCreateWithColorAndScale(long color, double scale);

    public CoreKMLLabelStyle(CoreColor color, double scale) {
        handle = nativeCreateWithColorAndScale(color != null ? color.getHandle() : 0, scale);
    }

    private static native void nativeSetScale(long pointer, double scale);

    private static native double nativeGetScale(long pointer);

    public void setScale(double scale) {
        nativeSetScale(getHandle(), scale);
    }

    public double getScale() {
        return nativeGetScale(getHandle());
    }

}
