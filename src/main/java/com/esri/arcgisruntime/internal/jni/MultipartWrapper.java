package com.esri.arcgisruntime.internal.jni;

/**
 * Private constructor, so instances come only from wrapNative, which adopts an existing native
 * handle.
 */
public class MultipartWrapper extends CoreMultipart {

  private MultipartWrapper() {
  }

  // Wraps an existing native handle, releasing any handle the new instance created; null for a zero handle.
  public static MultipartWrapper fromHandle(long nativeHandle) {
    MultipartWrapper multipart = null;
    // A zero handle yields null rather than an empty wrapper.
    if (nativeHandle != 0L) {
      multipart = new MultipartWrapper();
      // Frees any handle the constructor allocated before overwriting, so it is not leaked.
      if (multipart.nativeHandle != 0L) {
        CoreGeometry.nativeDestroy(multipart.nativeHandle);
      }
      multipart.nativeHandle = nativeHandle;
    }
    return multipart;
  }

}
