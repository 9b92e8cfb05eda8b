/*
 * Stand-in for the native core's line symbols (CoreLineSymbol's JNI methods) as far as the markup
 * reaches them: the color and width of a simple line symbol (ShadowCoreSimpleLineSymbol) as set.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLineSymbol;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLineSymbol.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLineSymbol {

  @Implementation
  protected static long nativeGetColor(long handle) {
    return ShadowCoreRGBColor.copy(ShadowCoreSimpleLineSymbol.symbol(handle).color);
  }

  @Implementation
  protected static void nativeSetColor(long handle, long color) {
    ShadowCoreSimpleLineSymbol.symbol(handle).color = ShadowCoreRGBColor.copy(color);
  }

  @Implementation
  protected static float nativeGetWidth(long handle) {
    return ShadowCoreSimpleLineSymbol.symbol(handle).width;
  }

  @Implementation
  protected static void nativeSetWidth(long handle, float width) {
    ShadowCoreSimpleLineSymbol.symbol(handle).width = width;
  }
}
