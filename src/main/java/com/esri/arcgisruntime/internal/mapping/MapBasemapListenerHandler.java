/*
 * Base for handlers holding an ArcGISMap basemap-changed listener; subclasses define
 * onBasemapChanged, and the getter returns the listener unchanged.
 */
package com.esri.arcgisruntime.internal.mapping;

import com.esri.arcgisruntime.mapping.ArcGISMap;

public abstract class MapBasemapListenerHandler {

  /**
   * Set once in the constructor, which does not check it for null.
   */
  protected final ArcGISMap.BasemapChangedListener basemapChangedListener;

  public MapBasemapListenerHandler(ArcGISMap.BasemapChangedListener basemapChangedListener) {
    this.basemapChangedListener = basemapChangedListener;
  }

  public ArcGISMap.BasemapChangedListener getBasemapChangedListener() {
    return basemapChangedListener;
  }

  public abstract void onBasemapChanged(ArcGISMap.BasemapChangedEvent e);
}
