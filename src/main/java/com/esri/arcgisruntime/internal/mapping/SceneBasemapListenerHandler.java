/*
 * Base for handlers holding an ArcGISScene basemap-changed listener; subclasses define
 * onBasemapChanged, and the getter returns the listener unchanged.
 */
package com.esri.arcgisruntime.internal.mapping;

import com.esri.arcgisruntime.mapping.ArcGISScene;

public abstract class SceneBasemapListenerHandler {

  /**
   * Set once in the constructor, which does not check it for null.
   */
  protected final ArcGISScene.BasemapChangedListener basemapChangedListener;

  public SceneBasemapListenerHandler(ArcGISScene.BasemapChangedListener basemapChangedListener) {
    this.basemapChangedListener = basemapChangedListener;
  }

  public ArcGISScene.BasemapChangedListener getBasemapChangedListener() {
    return basemapChangedListener;
  }

  public abstract void onBasemapChanged(ArcGISScene.BasemapChangedEvent e);
}
