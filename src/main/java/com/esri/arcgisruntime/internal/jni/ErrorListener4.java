package com.esri.arcgisruntime.internal.jni;

/**
 * No-argument error callback. It carries no error details, only the signal.
 */
public interface ErrorListener4 {
  void onError();
}
