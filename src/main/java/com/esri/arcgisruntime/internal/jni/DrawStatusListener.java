package com.esri.arcgisruntime.internal.jni;

/**
 * Callback receiving the new draw status of a geo view.
 */
public interface DrawStatusListener {
  void onDrawStatusChanged(CoreDrawStatus drawStatus);
}
