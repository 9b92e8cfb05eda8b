/*
 * Gives Java access to a native viewshed analysis. The pyramid's horizontal and vertical angles,
 * its minimum and maximum distance, and whether its frustum outline is drawn are read and written
 * through the handle inherited from CoreAnalysis. The visible, obstructed and frustum outline
 * colors are handled by static methods whose native calls take no handle, so these colors are not
 * tied to any one viewshed instance. Colors cross the boundary as handles that CoreColor wraps.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreViewshed extends CoreAnalysis {

    /**
     * Only delegates to the CoreAnalysis constructor; this class adds no fields of its own.
     */
    public CoreViewshed(){
        super();
    }

    /**
     * This call takes no handle parameter, which is why the matching Java getter is static and
     * needs no viewshed object.
     */
    private static native long nativeGetFrustumOutlineColor();

    private static native boolean nativeGetFrustumOutlineVisible(long handle);

    /**
     * Horizontal angle of the viewshed pyramid.
     */
    private static native double nativeGetHorizontalAngle(long handle);

    /**
     * The maximum distance of the viewshed.
     */
    private static native double nativeGetMaxDistance(long handle);

    /**
     * The minimum distance of the viewshed.
     */
    private static native double nativeGetMinDistance(long handle);

    private static native long nativeGetObstructedColor();

    /**
     * Vertical angle of the viewshed pyramid.
     */
    private static native double nativeGetVerticalAngle(long handle);

    private static native long nativeGetVisibleColor();

    private static native void nativeSetFrustumOutlineColor(long color);

    private static native void nativeSetFrustumOutlineVisible(long handle, boolean value);

    private static native void nativeSetHorizontalAngle(long handle, double value);

    private static native void nativeSetMaxDistance(long handle, double value);

    private static native void nativeSetMinDistance(long handle, double value);

    private static native void nativeSetObstructedColor(long obstructedColor);

    private static native void nativeSetVerticalAngle(long handle, double value);

    private static native void nativeSetVisibleColor(long visibleColor);

    /**
     * Static, so it can be called without a viewshed. The result wraps whatever color handle
     * native code reports at the time of the call.
     */
    public static CoreColor getFrustumOutlineColor() {
        return CoreColor.fromHandle(nativeGetFrustumOutlineColor());
    }

    public boolean isFrustumOutlineVisible() {
        return nativeGetFrustumOutlineVisible(getHandle());
    }

    public double getHorizontalAngle() {
        return nativeGetHorizontalAngle(getHandle());
    }

    public double getMaxDistance() {
        return nativeGetMaxDistance(getHandle());
    }

    public double getMinDistance() {
        return nativeGetMinDistance(getHandle());
    }

    public static CoreColor getObstructedColor() {
        return CoreColor.fromHandle(nativeGetObstructedColor());
    }

    public double getVerticalAngle() {
        return nativeGetVerticalAngle(getHandle());
    }

    public static CoreColor getVisibleColor() {
        return CoreColor.fromHandle(nativeGetVisibleColor());
    }

    /**
     * A null color is passed to native code as handle 0. The setting is not attached to any
     * instance, so it is not scoped to this object.
     */
    public static void setFrustumOutlineColor(CoreColor color) {
        nativeSetFrustumOutlineColor(color != null ? color.getHandle() : 0L);
    }

    public void setFrustumOutlineVisible(boolean value) {
        nativeSetFrustumOutlineVisible(getHandle(),value);
    }

    /**
     * The angle goes to native code unchanged; Java does no unit conversion or range check.
     */
    public void setHorizontalAngle(double value) {
        nativeSetHorizontalAngle(getHandle(),value);
    }

    /**
     * No check here keeps the maximum above the minimum set by setMinDistance; both values go to
     * native code as given.
     */
    public void setMaxDistance(double value) {
        nativeSetMaxDistance(getHandle(),value);
    }

    public void setMinDistance(double value) {
        nativeSetMinDistance(getHandle(),value);
    }

    /**
     * Like the other color setters, this is static and maps a null argument to handle 0.
     */
    public static void setObstructedColor(CoreColor obstructedColor) {
        nativeSetObstructedColor(obstructedColor != null ? obstructedColor.getHandle() : 0L);
    }

    public void setVerticalAngle(double value) {
        nativeSetVerticalAngle(getHandle(),value);
    }

    public static void setVisibleColor(CoreColor visibleColor) {
        nativeSetVisibleColor(visibleColor != null ? visibleColor.getHandle() : 0L);
    }

}
