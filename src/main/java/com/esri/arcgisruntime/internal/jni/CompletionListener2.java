package com.esri.arcgisruntime.internal.jni;

/**
 * The listener used to notify when an operation is complete.
 */
public interface CompletionListener2 {

  /**
   * Called when the operation is completed.
   */
  void onComplete();
}
