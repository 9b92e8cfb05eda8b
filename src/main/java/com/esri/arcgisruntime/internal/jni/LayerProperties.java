/*
 * Contract for a layer's visibility, popup and selection flags, name, sublayer contents, load
 * task, editability and per-scale visibility.
 */
package com.esri.arcgisruntime.internal.jni;

public interface LayerProperties {
  void setVisible(boolean visible);
  
  void setPopupEnabled(boolean enabled);
  
  boolean isPopupEnabled();
  
  boolean isSelectable();
  
  String getName();
  
  CoreArrayObservable getSubLayerContents();
  
  CoreTask getLoadTask();
  
  boolean isEditable();
  
  boolean isVisibleAtScale(double scale);
}
