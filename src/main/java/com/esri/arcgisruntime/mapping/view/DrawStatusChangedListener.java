package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the draw status of a view.
 */
public interface DrawStatusChangedListener {

  void drawStatusChanged(DrawStatusChangedEvent drawStatusChangedEvent);
}
