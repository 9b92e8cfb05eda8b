package com.esri.arcgisruntime.internal.jni;

/**
 * Callback without arguments.
 */
public interface hb_2 {
  /**
   * Single-method callback with no arguments.
   */
  void a();
}
