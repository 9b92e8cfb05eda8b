/*
 * Callback interface that receives one CoreError through onError and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ErrorListener {
  public void onError(CoreError error);
}
