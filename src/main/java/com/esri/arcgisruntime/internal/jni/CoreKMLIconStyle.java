/*
 * Wraps a native KML icon style, a color style subtype whose heading, hot spot, icon and scale are
 * read and written through static native methods keyed by the inherited handle. Object arguments
 * are passed as their handles, with null sent as 0, and object results are wrapped back through
 * each type's fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLIconStyle extends CoreKMLColorStyle {

    public static CoreKMLIconStyle fromHandle(long nativeHandle) {
        CoreKMLIconStyle wrappingObject = null;
        if (nativeHandle != 0) {
            wrappingObject = new CoreKMLIconStyle();
            if (wrappingObject.handle != 0) {
                CoreKMLColorStyle.nativeDestroy(wrappingObject.handle);
            }

            // The wrapper adopts the native handle; a zero handle is rejected above and yields
            // null.
            wrappingObject.handle = nativeHandle;
        }
        return wrappingObject;
    }

    private CoreKMLIconStyle() {
    }

    private static native long nativeCreateWithIconAndScale(long icon, double scale);

    public CoreKMLIconStyle(CoreKMLIcon icon, double scale) {
        // A null icon is sent to native code as handle 0, as setIcon and setHotSpot also do.
        handle = nativeCreateWithIconAndScale(icon != null ? icon.getHandle() : 0, scale);
    }

    private static native void nativeSetHeading(long pointer, double heading);

    private static native void nativeSetHotSpot(long pointer, long newHotSpot);

    private static native void nativeSetIcon(long pointer, long newIcon);

    private static native void nativeSetScale(long pointer, double newScale);

    public void setHeading(double heading) {
        nativeSetHeading(getHandle(), heading);
    }

    public void setHotSpot(CoreKMLImageCoordinate newHotSpot) {
        nativeSetHotSpot(getHandle(), newHotSpot != null ? newHotSpot.getHandle() : 0);
    }

    public void setIcon(CoreKMLIcon newIcon) {
        nativeSetIcon(getHandle(), newIcon != null ? newIcon.getHandle() : 0);
    }

    public void setScale(double scale) {
        nativeSetScale(getHandle(), scale);
    }

    private static native double nativeGetHeading(long pointer);

    private static native long nativeGetHotSpot(long pointer);

    private static native long nativeGetIcon(long pointer);

    private static native double nativeGetScale(long pointer);

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

    public CoreKMLImageCoordinate getHotSpot() {
        return CoreKMLImageCoordinate.fromHandle(nativeGetHotSpot(getHandle()));
    }

    public CoreKMLIcon getIcon() {
        // Each call builds a new CoreKMLIcon wrapper around the returned handle, or returns null
        // when the handle is 0; that wrapper destroys the handle when it is finalized.
        return CoreKMLIcon.fromHandle(nativeGetIcon(getHandle()));
    }

    public double getScale() {
        return nativeGetScale(getHandle());
    }

}
