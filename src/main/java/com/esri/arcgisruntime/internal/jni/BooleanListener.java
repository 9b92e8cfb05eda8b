/*
 * Callback interface that receives a single boolean result through onResult.
 */
package com.esri.arcgisruntime.internal.jni;

public interface BooleanListener {
  public void onResult(boolean value);
}
