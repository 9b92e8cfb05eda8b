package com.esri.arcgisruntime.internal.jni;

/**
 * Private constructor, so instances are created only through wrapNative around a native handle.
 */
public class KmlNodeWrapper extends CoreKMLNode {

  private KmlNodeWrapper() {
  }

  // Wraps an existing native handle, releasing any handle the new instance created; null for a zero handle.
  public static KmlNodeWrapper fromHandle(long nativeHandle) {
    KmlNodeWrapper node = null;
    // Returns null for a zero handle. Otherwise it frees the constructor's handle before adopting
    // the given one.
    if (nativeHandle != 0L) {
      node = new KmlNodeWrapper();
      if (node.handle != 0L) {
        CoreKMLNode.nativeDestroy(node.handle);
      }
      node.handle = nativeHandle;
    }
    return node;
  }

}
