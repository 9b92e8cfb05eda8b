package com.esri.arcgisruntime.internal.jni;

/**
 * Same pattern as the renderer wrappers: a private constructor, with instances built only through
 * create.
 */
public class LayerHandle extends CoreLayer {

  private LayerHandle() {
  }

  // Wraps an existing native handle; a zero handle yields null.
  public static LayerHandle fromHandle(long handle) {
    LayerHandle layer = null;

    if (handle != 0) {
      layer = new LayerHandle();

      // A handle made during construction is released before the one passed in replaces it.
      if (layer.handle != 0) {
        nativeDestroy(layer.handle);
      }
      layer.handle = handle;
    }

    return layer;
  }
}
