/*
 * Stand-in for the native core's images (CoreImage's JNI methods) as far as the map view's
 * magnifier reaches them: an image of a width and height holding its pixel bytes, and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreImage.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreImage {

  /** The object behind an image's handle. */
  static final class Image {
    final int width;
    final int height;
    final byte[] pixels;

    Image(int width, int height, byte[] pixels) {
      this.width = width;
      this.height = height;
      this.pixels = pixels != null ? pixels.clone() : null;
    }
  }

  @Implementation
  protected static long nativeCreate(int width, int height, byte[] buffer) {
    return RuntimeCore.newHandle(new Image(width, height, buffer));
  }

  /** An image from its encoded bytes (a PNG, as a picture marker symbol hands them): its size read from them, the bytes kept. */
  @Implementation
  protected static long nativeCreateWithBuffer(byte[] encodedBuffer) {
    android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    android.graphics.BitmapFactory.decodeByteArray(encodedBuffer, 0, encodedBuffer.length, bounds);
    return RuntimeCore.newHandle(new Image(bounds.outWidth, bounds.outHeight, encodedBuffer));
  }

  @Implementation
  protected static int nativeGetWidth(long handle) {
    return RuntimeCore.get(handle, Image.class).width;
  }

  @Implementation
  protected static int nativeGetHeight(long handle) {
    return RuntimeCore.get(handle, Image.class).height;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
