package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the layer view state of a view.
 */
public interface LayerViewStateChangedListener {

  void layerViewStateChanged(LayerViewStateChangedEvent layerViewStateChangedEvent);
}
