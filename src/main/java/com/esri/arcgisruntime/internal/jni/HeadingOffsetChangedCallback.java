package com.esri.arcgisruntime.internal.jni;

/**
 * Callback run each time the camera heading offset of an orbit camera controller changes.
 */
public interface HeadingOffsetChangedCallback {
  void invoke();
}
