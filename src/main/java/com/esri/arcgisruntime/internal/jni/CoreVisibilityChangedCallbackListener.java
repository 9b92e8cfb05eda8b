package com.esri.arcgisruntime.internal.jni;

/**
 * Callback receiving the new visibility of a native layer each time it changes.
 */
public interface CoreVisibilityChangedCallbackListener {
  void onVisibilityChanged(boolean visible);
}
