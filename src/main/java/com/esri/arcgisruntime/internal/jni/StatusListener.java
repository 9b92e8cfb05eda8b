/*
 * Single method through which a RequestListener is registered with the implementer.
 */
package com.esri.arcgisruntime.internal.jni;

public interface StatusListener {
  void addRequestRequiredListener(RequestListener listener);
}
