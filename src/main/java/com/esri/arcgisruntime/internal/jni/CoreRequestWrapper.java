package com.esri.arcgisruntime.internal.jni;

/**
 * A native request raised by a job.
 */
public class CoreRequestWrapper extends CoreRequest {

  private CoreRequestWrapper() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreRequestWrapper fromHandle(long handle) {
    CoreRequestWrapper object = null;
    if (handle != 0) {
      object = new CoreRequestWrapper();
      object.handle = handle;
    }
    return object;
  }
}
