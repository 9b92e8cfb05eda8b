/*
 * Wraps a native viewshed placed at a point with a heading and pitch. One constructor derives the
 * placement from a camera, the other takes the point, angles and minimum and maximum distances
 * directly; both store the new handle in the inherited nativeHandle field. Later reads and writes
 * of heading, pitch and location all go through getHandle to native code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A viewshed placed at a location, looking along a heading and pitch.
 */
public class CoreLocationViewshed extends CoreViewshed {

    private static native long nativeCreateWithCamera(long camera, double minDistance, double maxDistance);

    private static native long nativeCreateWithLocation(long location, double heading, double pitch,
        double horizontalAngle, double verticalAngle, double minDistance, double maxDistance);

    private static native double nativeGetHeading(long handle);

    private static native void nativeSetHeading(long handle, double heading);

    private static native double nativeGetPitch(long handle);

    private static native void nativeSetPitch(long handle, double pitch);

    private static native long nativeGetLocation(long handle);

    private static native void nativeSetLocation(long handle, long location);

    private static native void nativeUpdateFromCamera(long handle, long camera);

    /**
     * Takes location, heading and pitch from the camera.
     */
    public CoreLocationViewshed(CoreCamera camera, double minDistance, double maxDistance) {
        // A null camera is passed as handle 0; the distances are passed on unchanged.
        nativeHandle = nativeCreateWithCamera(camera != null ? camera.getHandle() : 0, minDistance, maxDistance);
    }

    public CoreLocationViewshed(CorePoint location, double heading, double pitch, double horizontalAngle,
        double verticalAngle, double minDistance, double maxDistance) {
        nativeHandle = nativeCreateWithLocation(location != null ? location.getHandle() : 0, heading, pitch,
            horizontalAngle, verticalAngle, minDistance, maxDistance);
    }

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

    public void setHeading(double heading) {
        nativeSetHeading(getHandle(), heading);
    }

    public double getPitch() {
        return nativeGetPitch(getHandle());
    }

    public void setPitch(double pitch) {
        nativeSetPitch(getHandle(), pitch);
    }

    public CorePoint getLocation() {
        // The point handle returned by native code is wrapped on every call; no Java copy of the
        // location is kept.
        return CorePoint.fromHandle(nativeGetLocation(getHandle()));
    }

    public void setLocation(CorePoint location) {
        nativeSetLocation(getHandle(), location != null ? location.getHandle() : 0);
    }

    /**
     * Moves the viewshed to the camera's location, heading and pitch.
     */
    public void updateFromCamera(CoreCamera camera) {
        // A null camera becomes handle 0, the same convention the constructors use.
        nativeUpdateFromCamera(getHandle(), camera != null ? camera.getHandle() : 0);
    }
}
