package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Represents the event data generated when the pitch offset of the camera controller changes.
 */
public final class CameraPitchOffsetChangedEvent<S extends CameraController> extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * Generic field so the overriding getSource can return the controller's own subtype instead of
   * Object.
   */
  private final S mCameraController;

  /**
   * {@inheritDoc}
   */
  @Override
  public S getSource() {
    return mCameraController;
  }

  /**
   * Constructs a new instance.
   *
   * @param cameraController the source camera controller
   */
  public CameraPitchOffsetChangedEvent(S cameraController) {

    // A null controller makes the superclass constructor throw IllegalArgumentException.
    super(cameraController);
    mCameraController = cameraController;
  }
}
