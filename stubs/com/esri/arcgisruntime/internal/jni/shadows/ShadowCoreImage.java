/*
 * Stand-in for the native core's images (CoreImage's JNI methods) as far as the map view's
 * magnifier, a symbol's swatch and a picture marker's image reach them: an image of a width and height holding its
 * pixel bytes (or, made from a PNG, its encoded bytes), its pixel bytes (a PNG's decoded), and its release.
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
    /** Whether the bytes are an encoded image (a PNG), not pixels. */
    boolean encoded;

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
    Image image = new Image(bounds.outWidth, bounds.outHeight, encodedBuffer);
    image.encoded = true;
    return RuntimeCore.newHandle(image);
  }

  /**
   * The pixel bytes of an image (blue, green, red and alpha each, as the runtime hands them): an image made from a PNG
   * decoded by Android's BitmapFactory, or of its size and clear where that can't decode it.
   */
  @Implementation
  protected static byte[] nativeGetBuffer(long handle) {
    Image image = RuntimeCore.get(handle, Image.class);
    if (!image.encoded) {
      return image.pixels;
    }
    byte[] pixels = new byte[image.width * image.height * 4];
    android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(image.pixels, 0, image.pixels.length);
    for (int i = 0; bitmap != null && i < image.width * image.height; i++) {
      int color = bitmap.getPixel(i % image.width, i / image.width);
      pixels[4 * i] = (byte) color;
      pixels[4 * i + 1] = (byte) (color >> 8);
      pixels[4 * i + 2] = (byte) (color >> 16);
      pixels[4 * i + 3] = (byte) (color >>> 24);
    }
    return pixels;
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
