package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the camera distance of a view.
 */
public interface CameraDistanceChangedListener {

  void cameraDistanceChanged(CameraDistanceChangedEvent cameraDistanceChangedEvent);
}
