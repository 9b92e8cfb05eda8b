package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreCameraController;

/**
 * Controls how a camera moves around a 3D scene. This is an abstract base class.
 */
public abstract class CameraController {

  /**
   * Subclasses supply the core controller through the constructor; getInternal returns it
   * unchanged.
   */
  private final CoreCameraController mCoreCameraController;

  public CameraController(CoreCameraController coreCameraController) {

    mCoreCameraController = coreCameraController;
  }

  public CoreCameraController getInternal() {

    return mCoreCameraController;
  }
}
