package com.esri.arcgisruntime.internal.jni;

/**
 * A native request for an image.
 */
public class ImageRequest extends CoreRequest {

  private ImageRequest() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static ImageRequest fromHandle(long handle) {
    ImageRequest object = null;
    if (handle != 0) {
      object = new ImageRequest();
      object.handle = handle;
    }
    return object;
  }
}
