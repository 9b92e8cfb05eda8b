/*
 * Stand-in for the native core's RGB colors (CoreRGBColor's JNI methods) as far as the map screen
 * reaches them: a color of red, green, blue and alpha values (0-255), held as a plain Java object.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreRGBColor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreRGBColor.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRGBColor {

  /** The object behind an RGB color's handle. */
  static final class RGBColor {
    final int r;
    final int g;
    final int b;
    final int a;

    RGBColor(int r, int g, int b, int a) {
      this.r = r;
      this.g = g;
      this.b = b;
      this.a = a;
    }
  }

  @Implementation
  protected static long nativeCreateFromValues(short r, short g, short b, short a) {
    return RuntimeCore.newHandle(new RGBColor(r & 0xff, g & 0xff, b & 0xff, a & 0xff));
  }

  /** A new handle to the color: a symbol keeps its own, as the caller releases its handle (and one it is handed). */
  static long copy(long handle) {
    return handle == 0 ? 0 : RuntimeCore.newHandle(RuntimeCore.get(handle, RGBColor.class));
  }

  /** Packed as CoreConverter reads it: red, green, blue and alpha from the high byte down. */
  @Implementation
  protected static long nativeGetRGBA(long handle) {
    RGBColor color = RuntimeCore.get(handle, RGBColor.class);
    return ((long) color.r << 24) | ((long) color.g << 16) | ((long) color.b << 8) | color.a;
  }
}
