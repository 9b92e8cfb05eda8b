package com.esri.arcgisruntime.internal.jni;

/**
 * A handle to a CoreRequest.
 */
public class RequestHandle extends CoreRequest {

  /**
   * Constructor.
   */
  private RequestHandle() {}

  /**
   * Static factory that returns null for a zero handle.
   *
   * @param handle handle for calling jni.
   * @return an instance, or null if the handle is 0.
   */
  public static RequestHandle fromHandle(long handle) {
    RequestHandle rh = null;
    if (handle != 0) {
      rh = new RequestHandle();

      // A freshly built instance normally holds no native handle, so this release only runs if the
      // base class assigned one during construction; it keeps that handle from leaking before it
      // is overwritten.
      long prevHandle = rh.handle;
      if (0 != prevHandle) {
        nativeDestroy(prevHandle);
      }

      // The wrapper takes on the caller's native handle as given.
      rh.handle = handle;
    }

    return rh;
  }
}
