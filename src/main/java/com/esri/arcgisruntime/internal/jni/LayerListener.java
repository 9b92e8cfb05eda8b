/*
 * Callback interface whose one method, onLayer, receives a LocationDisplayAutoPanMode value.
 */
package com.esri.arcgisruntime.internal.jni;

public interface LayerListener {
  void onLayer(LocationDisplayAutoPanMode locationDisplayAutoPanMode);
}
