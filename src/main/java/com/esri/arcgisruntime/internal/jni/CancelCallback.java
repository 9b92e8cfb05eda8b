package com.esri.arcgisruntime.internal.jni;

/**
 * Callback run when a scene view reports a change of its total memory use.
 */
public interface CancelCallback {
  void onCancelled();
}
