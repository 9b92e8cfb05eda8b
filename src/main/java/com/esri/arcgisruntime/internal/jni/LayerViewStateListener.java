package com.esri.arcgisruntime.internal.jni;

/**
 * Callback receiving a layer and its new view state in a geo view.
 */
public interface LayerViewStateListener {
  void onLayerViewStateChanged(CoreLayer layer, CoreLayerViewState layerViewState);
}
