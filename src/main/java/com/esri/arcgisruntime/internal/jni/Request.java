package com.esri.arcgisruntime.internal.jni;

/**
 * A native request raised by a scene.
 */
public class Request extends CoreRequest {

  private Request() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static Request fromHandle(long handle) {
    Request object = null;
    if (handle != 0) {
      object = new Request();
      object.handle = handle;
    }
    return object;
  }
}
