package com.esri.arcgisruntime.internal.jni;

/**
 * Private constructor, so instances are created only through wrapNative around an existing native
 * layer handle.
 */
public class LayerWrapper extends CoreLayer {

  private LayerWrapper() {
  }

  // Wraps an existing native handle, releasing any handle the new instance created; null for a zero handle.
  public static LayerWrapper fromHandle(long nativeHandle) {
    LayerWrapper layer = null;
    // Returns null for a zero handle. A constructor-created handle is destroyed before the given
    // one is adopted.
    if (nativeHandle != 0L) {
      layer = new LayerWrapper();
      if (layer.handle != 0L) {
        CoreLayer.nativeDestroy(layer.handle);
      }
      layer.handle = nativeHandle;
    }
    return layer;
  }

}
