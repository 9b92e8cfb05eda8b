/*
 * Stand-in for the native core's view insets (CoreInsets' JNI methods) as far as the map screen
 * reaches them: insets of a left, top, right and bottom size, and their release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreInsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreInsets.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreInsets {

  /** The object behind an insets handle, in device-independent pixels. */
  static final class Insets {
    final double left;
    final double top;
    final double right;
    final double bottom;

    Insets(double left, double top, double right, double bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
    }
  }

  private static Insets insets(long handle) {
    return RuntimeCore.get(handle, Insets.class);
  }

  /** In the order ViewInsets gives them: left, top, right, bottom. */
  @Implementation
  protected static long nativeCreate(double left, double top, double right, double bottom) {
    return RuntimeCore.newHandle(new Insets(left, top, right, bottom));
  }

  @Implementation
  protected static double nativeGetLeft(long handle) {
    return insets(handle).left;
  }

  @Implementation
  protected static double nativeGetTop(long handle) {
    return insets(handle).top;
  }

  @Implementation
  protected static double nativeGetRight(long handle) {
    return insets(handle).right;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
