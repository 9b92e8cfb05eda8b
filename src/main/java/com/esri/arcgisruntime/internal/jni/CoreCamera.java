/*
 * Wraps a native camera handle and turns each Java call into one static native call on that
 * handle. The constructors build a native camera from a point, from raw coordinates, from a
 * look-at point or from a transformation matrix, and fromHandle adopts a handle that native code
 * already made. The move and rotate methods pass the current handle with their arguments and wrap
 * the returned handle with fromHandle, so this camera is left unchanged. The handle is destroyed
 * at most once, by dispose or else by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native scene camera: a location with heading, pitch and roll. The camera is
 * immutable; each move or rotation returns a new camera.
 */
public class CoreCamera {

  static {
    // The static block runs when the class is first initialised, so the native runtime is set up
    // before any native method of this class is called.
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Lets only the first dispose call through, so the native camera is destroyed at most once even
   * if dispose and the finalizer run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Address of the owned native camera; it is zero after dispose, or when a creator returned zero.
   */
  protected long handle;

  /**
   * Each creator returns the address of a new native camera, which the Java object then owns and
   * later frees through nativeDestroy.
   */
  private static native long nativeCreateWithLocation(long location, double heading, double pitch, double roll);

  private static native long nativeCreateWithXYZ(double x, double y, double z, double heading, double pitch,
      double roll);

  private static native long nativeCreateWithLookAtPoint(long lookAtPoint, double distance, double heading,
      double pitch, double roll);

  private static native long nativeCreateWithTransformationMatrix(long transformationMatrix);

  /**
   * Each transform reads the camera at handle and returns the address of a separate native camera,
   * which the public method wraps with fromHandle.
   */
  private static native long nativeElevate(long handle, double deltaAltitude);

  private static native double nativeGetHeading(long handle);

  private static native long nativeGetLocation(long handle);

  private static native double nativeGetPitch(long handle);

  private static native double nativeGetRoll(long handle);

  private static native long nativeGetTransformationMatrix(long handle);

  private static native long nativeMoveForward(long handle, double distance);

  private static native long nativeMoveTo(long handle, long location);

  private static native long nativeMoveToward(long handle, long targetPoint, double distance);

  private static native long nativeRotateAround(long handle, long targetPoint, double deltaHeading,
      double deltaPitch, double deltaRoll);

  private static native long nativeRotateTo(long handle, double heading, double pitch, double roll);

  private static native long nativeZoomToward(long handle, long targetPoint, double factor);

  /**
   * Frees the native camera at the given address; dispose calls it once per owned handle.
   */
  public static native void nativeDestroy(long handle);

  /**
   * Leaves handle at zero so fromHandle can set an adopted address without creating a native
   * camera first.
   */
  private CoreCamera() {
  }

  public CoreCamera(CorePoint location, double heading, double pitch, double roll) {
    // A null location is sent to native code as address 0.
    handle = nativeCreateWithLocation(location != null ? location.getHandle() : 0, heading, pitch, roll);
  }

  public CoreCamera(double x, double y, double z, double heading, double pitch, double roll) {
    handle = nativeCreateWithXYZ(x, y, z, heading, pitch, roll);
  }

  public CoreCamera(CorePoint lookAtPoint, double distance, double heading, double pitch, double roll) {
    handle = nativeCreateWithLookAtPoint(lookAtPoint != null ? lookAtPoint.getHandle() : 0, distance, heading,
        pitch, roll);
  }

  public CoreCamera(CoreTransformationMatrix transformationMatrix) {
    // The same null-to-zero rule applies to the matrix; the new camera is built from the matrix
    // alone.
    handle = nativeCreateWithTransformationMatrix(transformationMatrix != null ? transformationMatrix.getHandle() : 0);
  }

  /**
   * Adopts an existing native camera handle; zero gives null.
   */
  public static CoreCamera fromHandle(long handle) {
    CoreCamera camera = null;
    if (handle != 0) {
      camera = new CoreCamera();
      // From here the wrapper owns the handle, and its dispose or finalizer destroys it, so one
      // handle must not be adopted by two wrappers.
      camera.handle = handle;
    }
    return camera;
  }

  public long getHandle() {
    return handle;
  }

  public CoreCamera elevate(double deltaAltitude) {
    // If native code returns 0, fromHandle makes the result null rather than a camera with no
    // handle.
    return fromHandle(nativeElevate(getHandle(), deltaAltitude));
  }

  public double getHeading() {
    return nativeGetHeading(getHandle());
  }

  public CorePoint getLocation() {
    // The returned point is wrapped with CorePoint.fromHandle, so its lifetime follows the rules
    // of that class.
    return CorePoint.fromHandle(nativeGetLocation(getHandle()));
  }

  public double getPitch() {
    return nativeGetPitch(getHandle());
  }

  public double getRoll() {
    return nativeGetRoll(getHandle());
  }

  public CoreTransformationMatrix getTransformationMatrix() {
    return CoreTransformationMatrix.fromHandle(nativeGetTransformationMatrix(getHandle()));
  }

  public CoreCamera moveForward(double distance) {
    return fromHandle(nativeMoveForward(getHandle(), distance));
  }

  public CoreCamera moveTo(CorePoint location) {
    // A null target is sent as address 0, and the returned camera is a separate object that this
    // camera does not own.
    return fromHandle(nativeMoveTo(getHandle(), location != null ? location.getHandle() : 0));
  }

  public CoreCamera moveToward(CorePoint targetPoint, double distance) {
    return fromHandle(nativeMoveToward(getHandle(), targetPoint != null ? targetPoint.getHandle() : 0, distance));
  }

  public CoreCamera rotateAround(CorePoint targetPoint, double deltaHeading, double deltaPitch, double deltaRoll) {
    return fromHandle(nativeRotateAround(getHandle(), targetPoint != null ? targetPoint.getHandle() : 0,
        deltaHeading, deltaPitch, deltaRoll));
  }

  public CoreCamera rotateTo(double heading, double pitch, double roll) {
    return fromHandle(nativeRotateTo(getHandle(), heading, pitch, roll));
  }

  public CoreCamera zoomToward(CorePoint targetPoint, double factor) {
    return fromHandle(nativeZoomToward(getHandle(), targetPoint != null ? targetPoint.getHandle() : 0, factor));
  }

  public void dispose() {
    // compareAndSet lets only the first caller in; later calls, including the one from finalize
    // after an explicit dispose, do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      // Zeroing the field means later getHandle calls return 0 instead of a freed address.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Errors from dispose are printed instead of thrown, and the finally block still runs
    // super.finalize.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCamera.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
