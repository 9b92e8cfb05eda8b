package com.esri.arcgisruntime.internal.jni;

/**
 * Same create pattern as RendererHandle: the only way to get an instance is the static factory.
 */
public class RendererPointer extends CoreRenderer {

  private RendererPointer(){}

  // Wraps an existing native handle; a zero handle yields null.
  public static RendererPointer fromHandle(long handle) {
    RendererPointer renderer = null;

    if (handle != 0) {
      renderer = new RendererPointer();

      // Any handle made during construction is destroyed first, so the wrapper owns only the
      // handle passed in.
      if (renderer.handle != 0) {
        nativeDestroy(renderer.handle);
      }
      renderer.handle = handle;
    }

    return renderer;
  }
}
