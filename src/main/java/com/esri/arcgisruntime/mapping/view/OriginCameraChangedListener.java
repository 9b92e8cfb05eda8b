package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the origin camera of a view.
 */
public interface OriginCameraChangedListener {

  void originCameraChanged(OriginCameraChangedEvent originCameraChangedEvent);
}
