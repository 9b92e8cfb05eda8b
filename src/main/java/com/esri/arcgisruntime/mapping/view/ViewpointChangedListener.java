package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the viewpoint of a view.
 */
public interface ViewpointChangedListener {

  void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent);
}
