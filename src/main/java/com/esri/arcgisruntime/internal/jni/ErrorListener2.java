/*
 * Callback interface whose one method, onError, receives a CoreError.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ErrorListener2 {
   void onError(CoreError error);
}
