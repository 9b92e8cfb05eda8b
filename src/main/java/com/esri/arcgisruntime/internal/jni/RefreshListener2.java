/*
 * Callback interface with one no-argument method, onRefresh.
 */
package com.esri.arcgisruntime.internal.jni;

public interface RefreshListener2 {
  void onRefresh();
}
