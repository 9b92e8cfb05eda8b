package com.esri.arcgisruntime.internal.jni;

/**
 * Callback run each time the rotation of a map view changes.
 */
public interface RotationChangedListener {
  void onRotationChanged();
}
