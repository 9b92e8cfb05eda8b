package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Represents the event data generated when the distance between a {@link CameraController} and the target point of the
 * camera has changed.
 */
public final class CameraDistanceChangedEvent<S extends CameraController> extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * Stores the source with its generic type so getSource returns the specific controller subtype,
   * with no cast needed in listeners.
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
  public CameraDistanceChangedEvent(S cameraController) {

    // EventObject's constructor rejects a null source, so this throws before the field is
    // assigned.
    super(cameraController);
    mCameraController = cameraController;
  }
}
