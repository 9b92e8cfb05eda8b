package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of a native class breaks renderer.
 */
public class CoreClassBreaksRenderer extends CoreRenderer {

  private static native long nativeCreate();

  public CoreClassBreaksRenderer() {
    handle = nativeCreate();
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreClassBreaksRenderer fromHandle(long handle) {
    CoreClassBreaksRenderer object = null;
    if (handle != 0) {
      object = new CoreClassBreaksRenderer();
      // the new object made a native renderer of its own, which the adopted handle replaces
      if (object.handle != 0) {
        CoreRenderer.nativeDestroy(object.handle);
      }
      object.handle = handle;
    }
    return object;
  }
}
