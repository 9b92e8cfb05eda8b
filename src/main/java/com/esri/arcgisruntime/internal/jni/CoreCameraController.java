package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the native camera controllers. fromHandle wraps a handle in the subclass of its type;
 * the native controller is destroyed once, by the finalizer.
 */
public class CoreCameraController {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mReleased = new AtomicBoolean(false);
  protected long handle;

  private static native int nativeGetObjectType(long handle);

  public static native void nativeDestroy(long handle);

  public CoreCameraController() {
  }

  /**
   * Wraps a native controller handle in the class of its type and takes ownership of it; zero
   * gives null.
   */
  public static CoreCameraController fromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    switch (CameraControllerType.fromValue(nativeGetObjectType(handle))) {
      case ORBITGEOELEMENTCAMERACONTROLLER:
        return CoreOrbitGeoElementCameraController.fromHandle(handle);
      case ORBITLOCATIONCAMERACONTROLLER:
        return CoreOrbitLocationCameraController.fromHandle(handle);
      case TRANSFORMATIONMATRIXCAMERACONTROLLER:
        return CoreTransformationMatrixCameraController.fromHandle(handle);
      default:
        // the globe controller adds nothing to the base
        CoreCameraController controller = new CoreCameraController();
        controller.handle = handle;
        return controller;
    }
  }

  public CameraControllerType getObjectType() {
    return CameraControllerType.fromValue(nativeGetObjectType(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  private void releaseHandle() {
    if (mReleased.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCameraController.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
