/*
 * Callback interface with one no-argument method, onCompletion.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CompletionListener4 {
  void onCompletion();
}
