package com.esri.arcgisruntime.internal.jni;

public class RendererHandle extends CoreRenderer {

  private RendererHandle(){}

  // Wraps an existing native handle; a zero handle yields null.
  public static RendererHandle fromHandle(long handle) {
    RendererHandle renderer = null;

    if (handle != 0) {
      renderer = new RendererHandle();

      // A handle set during construction is destroyed first, so only the passed-in handle stays
      // owned by this wrapper.
      if (renderer.handle != 0) {
        nativeDestroy(renderer.handle);
      }
      renderer.handle = handle;
    }

    return renderer;
  }
}
