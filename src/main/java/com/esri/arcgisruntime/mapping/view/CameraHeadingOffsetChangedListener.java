package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the camera heading offset of a view.
 */
public interface CameraHeadingOffsetChangedListener {

  void cameraHeadingOffsetChanged(CameraHeadingOffsetChangedEvent cameraHeadingOffsetChangedEvent);
}
