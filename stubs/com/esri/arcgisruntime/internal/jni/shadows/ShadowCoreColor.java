/*
 * Stand-in for the native core's colors (CoreColor's JNI methods, which every kind of color
 * inherits) as far as the map screen reaches them: a color's kind and its release. The colors
 * themselves are made by the stand-in of their kind (ShadowCoreRGBColor).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreColor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreColor.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreColor {

  /** Every color the stand-in holds is an RGB color (0: ColorType.RGBCOLOR). */
  @Implementation
  protected static int nativeGetObjectType(long handle) {
    RuntimeCore.get(handle, ShadowCoreRGBColor.RGBColor.class);
    return 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
