package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the camera distance of a camera controller.
 *
 * @param <S> the type of the camera controller
 */
public interface CameraDistanceChangedListener<S extends CameraController> {

  void cameraDistanceChanged(CameraDistanceChangedEvent<S> cameraDistanceChangedEvent);
}
