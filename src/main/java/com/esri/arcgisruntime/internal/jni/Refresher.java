package com.esri.arcgisruntime.internal.jni;

/**
 * Callback run each time the viewpoint of a geo view changes.
 */
public interface Refresher {
  void refresh();
}
