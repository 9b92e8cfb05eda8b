/*
 * Wraps a native KML line style, a color style subtype with a width, read and written through
 * native calls keyed by the inherited handle. The color is passed at creation as its handle, or as
 * 0 when it is null.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLLineStyle extends CoreKMLColorStyle {

    public static CoreKMLLineStyle fromHandle(long nativeHandle) {
        CoreKMLLineStyle wrappingObject = null;
        if (nativeHandle != 0) {
            wrappingObject = new CoreKMLLineStyle();
            if (wrappingObject.handle != 0) {
                CoreKMLColorStyle.nativeDestroy(wrappingObject.handle);
            }

            // The wrapper adopts the handle; a zero handle yields null.
            wrappingObject.handle = nativeHandle;
        }
        return wrappingObject;
    }

    private CoreKMLLineStyle() {
    }

    private static native long nativeCreateWithValues(long color, double width);

    public CoreKMLLineStyle(CoreColor color, double width) {
        handle = nativeCreateWithValues(color != null ? color.getHandle() : 0, width);
    }

    private static native void nativeSetWidth(long pointer, double newWidth);

    public void setWidth(double width) {
        nativeSetWidth(getHandle(), width);
    }

    private static native double nativeGetWidth(long pointer);

    public double getWidth() {
        return nativeGetWidth(getHandle());
    }

}
