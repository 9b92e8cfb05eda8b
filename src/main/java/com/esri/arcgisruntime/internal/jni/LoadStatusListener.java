package com.esri.arcgisruntime.internal.jni;

/**
 * Callback receiving each new load status of a native loadable.
 */
public interface LoadStatusListener {
  void onLoadStatusChanged(LoadStatus2 loadStatus);
}
