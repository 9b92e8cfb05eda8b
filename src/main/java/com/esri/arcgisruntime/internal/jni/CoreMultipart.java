/*
 * Geometry with parts, returned as an immutable part collection wrapped from the native handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipart extends CoreGeometry {
  public CoreImmutablePartCollection getParts() {
    return CoreImmutablePartCollection.fromHandle(nativeGetParts(getHandle()));
  }

  private static native long nativeGetParts(long getHandle);
}
