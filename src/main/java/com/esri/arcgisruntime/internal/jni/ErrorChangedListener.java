/*
 * Callback whose onError method receives a CoreError when notified.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ErrorChangedListener {
  void onError(CoreError error);
}
