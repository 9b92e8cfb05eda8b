package com.esri.arcgisruntime.internal.jni;

/**
 * Callback run when a route tracker operation, such as a reroute, has completed.
 */
public interface Completion {
  void complete();
}
