package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the camera pitch offset of a camera controller.
 *
 * @param <S> the type of the camera controller
 */
public interface CameraPitchOffsetChangedListener<S extends CameraController> {

  void cameraPitchOffsetChanged(CameraPitchOffsetChangedEvent<S> cameraPitchOffsetChangedEvent);
}
