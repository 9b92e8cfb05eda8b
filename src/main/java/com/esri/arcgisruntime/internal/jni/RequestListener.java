/*
 * Callback interface whose one method, onRequest, receives a CoreRequest object.
 */
package com.esri.arcgisruntime.internal.jni;

public interface RequestListener {
  void onRequest(CoreRequest coreRequest);
}
