package com.esri.arcgisruntime.layers;

/**
 * Listens for changes of the visibility of a layer.
 */
public interface VisibilityChangedListener {

  void visibilityChanged(VisibilityChangedEvent visibilityChangedEvent);
}
