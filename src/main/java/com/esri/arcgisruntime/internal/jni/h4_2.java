package com.esri.arcgisruntime.internal.jni;

/**
 * A CoreRequest that wraps an existing native request handle.
 */
public class h4_2 extends CoreRequest {

  /**
   * Private so that fromHandle(long) is the only way to build an instance.
   */
  private h4_2() {
    // Instances are created through fromHandle(long)
  }

  /**
   * Wraps an existing native CoreRequest handle.
   *
   * @param nativeHandle handle
   * @return the wrapping request, or null if the handle is 0
   */
  public static h4_2 fromHandle(long nativeHandle) {

    // Stays null when the handle is 0, so a zero handle yields null.
    h4_2 requestWrapper = null;

    if (nativeHandle != 0) {

      requestWrapper = new h4_2();

      // Frees whatever native request the fresh instance already holds before the field is
      // overwritten, so that handle is not leaked.
      if (requestWrapper.handle != 0) {
        // Release any native request already held before adopting the given handle
        nativeDestroy(requestWrapper.handle);
      }
      // The wrapper now owns nativeHandle.
      requestWrapper.handle = nativeHandle;

    }

    return requestWrapper;

  }

}
