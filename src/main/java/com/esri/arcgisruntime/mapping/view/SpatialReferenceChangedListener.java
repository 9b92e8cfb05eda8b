package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the spatial reference of a view.
 */
public interface SpatialReferenceChangedListener {

  void spatialReferenceChanged(SpatialReferenceChangedEvent spatialReferenceChangedEvent);
}
