package com.esri.arcgisruntime.internal.jni;

/**
 * Called with the new basemap when the basemap changes.
 */
public interface BasemapListener {
  void onBasemapChanged(CoreBasemap basemap);
}
