package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the map scale of a view.
 */
public interface MapScaleChangedListener {

  void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent);
}
