/*
 * Callback interface with one no-argument method, onDone.
 */
package com.esri.arcgisruntime.internal.jni;

public interface DoneListener3 {
  void onDone();
}
