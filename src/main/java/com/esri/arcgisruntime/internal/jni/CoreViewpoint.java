package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native viewpoint. Every constructor with arguments builds the native object at once,
 * while the no-argument one leaves the handle at zero.
 */
public class CoreViewpoint {

    protected long handle;

    /**
     * A zero handle, for example a failed parse in fromJson, yields null. Any other handle is
     * adopted and destroyed on finalization.
     */
    public static CoreViewpoint fromHandle(long handle) {
        CoreViewpoint instance;
        if (handle == 0) {
            instance = null;
        } else {
            instance = new CoreViewpoint();
            if (instance.handle != 0) {
                nativeDestroy(instance.handle);
            }
            instance.handle = handle;
        }
        return instance;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreViewpoint() {

    }

    /**
     * Creates a viewpoint centered on the given coordinates.
     *
     * @param latitude  The latitude of the viewpoint's coordinate.
     * @param longitude      The longitude of the viewpoint's coordinate.
     * @param targetScale The viewpoint's scale.
     */
    private static native long nativeCreateWithLatLongScale(double latitude, double longitude, double targetScale);

    private static native long nativeCreateWithLatLongScaleCamera(double latitude, double longitude, double targetScale, long camera);

    /**
     * Creates a viewpoint from the given geometry.
     *
     * @param geometry      The viewpoint's geometry.
     */
    private static native long nativeCreateWithExtent(long geometry);

    private static native long nativeCreateWithExtentCamera(long geometry, long camera);

    private static native long nativeCreateWithExtentRotation(long geometry, double rotation);

    private static native long nativeCreateWithExtentRotationCamera(long geometry, double rotation, long camera);

    /**
     * Creates a viewpoint centered on the given point.
     *
     * @param point  The viewpoint's point.
     * @param targetScale The viewpoint's scale.
     * @param camera The viewpoint's camera.
     */
    private static native long nativeCreateWithPointScaleCamera(long point, double targetScale, long camera);

    private static native long nativeCreateWithCenterPointScale(long center, double targetScale);

    private static native long nativeCreateWithCenterPointScaleRotation(long center, double targetScale, double rotation);

    private static native long nativeCreateWithCenterPointScaleRotationCamera(long center, double targetScale, double rotation, long camera);

    public static native void nativeDestroy(long handle);

    private static native long nativeFromJSON(String json);

    private static native long nativeGetCamera(long handle);

    /**
     * Returns the rotation.
     */
    private static native double nativeGetRotation(long handle);

    private static native long nativeGetTargetGeometry(long handle);

    /**
     * Returns the target scale.
     */
    private static native double nativeGetTargetScale(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    /**
     * Returns the type of viewpoint.
     */
    private static native int nativeGetViewpointType(long handle);

    private static native byte[] nativeToJSON(long handle);

    /**
     * Each call wraps a fresh native handle, so repeated calls give distinct Java objects. A zero
     * camera handle gives null.
     */
    public CoreCamera getCamera() {
        return CoreCamera.fromHandle(nativeGetCamera(getHandle()));
    }

    public long getHandle() {
        return handle;
    }

    public double getRotation() {
        return nativeGetRotation(getHandle());
    }

    public CoreGeometry getTargetGeometry() {
        return CoreGeometry.fromHandle(nativeGetTargetGeometry(getHandle()));
    }

    public double getTargetScale() {
        return nativeGetTargetScale(getHandle());
    }

    public CoreViewpoint(double latitude, double longitude, double targetScale)
    {
        handle = nativeCreateWithLatLongScale(latitude,longitude,targetScale);
    }

    public CoreViewpoint(double latitude, double longitude, double targetScale, CoreCamera camera)
    {
        // A null camera is passed to native code as handle zero. The same mapping applies to every
        // nullable geometry, point and camera argument in these constructors.
        handle = nativeCreateWithLatLongScaleCamera(latitude,longitude,targetScale,camera != null ? camera.getHandle() : 0L);
    }

    public CoreViewpoint(CoreGeometry geometry)
    {
        // A null geometry is passed as handle zero. The Java side does not check it, so how that
        // case is handled is left to native code.
        handle = nativeCreateWithExtent(geometry != null ? geometry.getHandle() : 0L);
    }


    public CoreViewpoint(CoreGeometry geometry, CoreCamera camera)
    {
        handle = nativeCreateWithExtentCamera(geometry != null ? geometry.getHandle() : 0L, camera != null ? camera.getHandle() : 0L);
    }
    /**
     * Creates a {@code Viewpoint} with the center point from the {@link CorePoint} parameter and the scale from the {@code scale} parameter.
     *
     * @param point The center of the {@code Viewpoint}.
     * @param targetScale The scale of the {@code Viewpoint}.
     */
    public CoreViewpoint(CorePoint point, double targetScale)
    {
        handle = nativeCreateWithCenterPointScale(point != null ? point.getHandle() : 0L,targetScale);
    }

    /**
     * Creates a {@code Viewpoint} with the center point from the {@link CorePoint} parameter, the scale from the {@code scale} parameter,
     * and the rotation from the {@code rotation} parameter.
     *
     * @param point The center of the {@code Viewpoint}.
     * @param targetScale The scale of the {@code Viewpoint}.
     * @param rotation The rotation of the {@code Viewpoint}.
     */
    public CoreViewpoint(CorePoint point, double targetScale, double rotation)

    {
        handle = nativeCreateWithCenterPointScaleRotation(point != null ? point.getHandle() : 0L,targetScale,rotation);
    }

    public CoreViewpoint(CoreGeometry geometry, double rotation)
    {
        handle = nativeCreateWithExtentRotation(geometry != null ? geometry.getHandle() : 0L,rotation);
    }

    public CoreViewpoint(CoreGeometry geometry, double rotation, CoreCamera camera)
    {
        handle = nativeCreateWithExtentRotationCamera(geometry != null ? geometry.getHandle() : 0L,rotation,camera != null ? camera.getHandle() : 0L);
    }

    public CoreViewpoint(CorePoint point, double targetScale, CoreCamera camera)
    {
        handle = nativeCreateWithPointScaleCamera(point != null ? point.getHandle() : 0L,targetScale, camera != null ? camera.getHandle() : 0L);
    }

    /**
     * Creates a {@code Viewpoint} with the center point from the {@link CorePoint} parameter, the scale from the {@code scale} parameter,
     * the rotation from the {@code rotation} parameter, and the camera from the {@code camera} parameter.
     *
     * @param point The center of the {@code Viewpoint}.
     * @param targetScale The scale of the {@code Viewpoint}.
     * @param rotation The rotation of the {@code Viewpoint}.
     * @param camera The camera of the {@code Viewpoint}.
     */
    public CoreViewpoint(CorePoint point, double targetScale, double rotation, CoreCamera camera)
    {
        handle = nativeCreateWithCenterPointScaleRotationCamera(point != null ? point.getHandle() : 0L,targetScale,rotation,camera != null ? camera.getHandle() : 0L);
    }



    /**
     * The flag guarantees a single native destroy. The handle is zeroed afterward, so later
     * getters pass zero to native code.
     */
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreViewpoint.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    /**
     * The native integer is mapped through ViewpointType.fromValue; how unknown values are handled
     * is left to that method.
     */
    public ViewpointType getViewpointType() {
        return ViewpointType.fromValue(nativeGetViewpointType(getHandle()));
    }

    /**
     * Returns null when native parsing yields a zero handle.
     */
    public static CoreViewpoint fromJson(String json) {
        return fromHandle(nativeFromJSON(json));
    }

    /**
     * The native side returns UTF-8 bytes, which are decoded here. A null result gives a null
     * string.
     */
    public String toJSON() {
        String val;
        byte[] returnVal  = nativeToJSON(getHandle());
        val = null;
        if(returnVal != null) {
            try {
                val = new String(returnVal,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,e);
            }
        }
        return val;
    }

  public CoreDictionary getUnknownJson() {
    return getUnknownJSON();
  }

  public CoreDictionary getUnsupportedJson() {
    return getUnsupportedJSON();
  }

  public String toJson() {
    return toJSON();
  }
}
