package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the camera heading offset of a camera controller.
 *
 * @param <S> the type of the camera controller
 */
public interface CameraHeadingOffsetChangedListener<S extends CameraController> {

  void cameraHeadingOffsetChanged(CameraHeadingOffsetChangedEvent<S> cameraHeadingOffsetChangedEvent);
}
