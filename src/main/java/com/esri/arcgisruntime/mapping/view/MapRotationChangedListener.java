package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the map rotation of a view.
 */
public interface MapRotationChangedListener {

  void mapRotationChanged(MapRotationChangedEvent mapRotationChangedEvent);
}
