/*
 * Stand-in for the native core's marker symbols (CoreMarkerSymbol's JNI methods, which the marker kinds
 * inherit) as far as the dropped pin and the tracks layer's arrows reach them: the symbol's x and y offsets
 * and its angle alignment. The marker symbols that
 * carry them are made by the stand-ins of their kinds (ShadowCorePictureMarkerSymbol).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMarkerSymbol;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMarkerSymbol.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMarkerSymbol {

  /** The object behind a marker symbol's handle: a symbol of its kind with its offsets. */
  static class MarkerSymbol extends ShadowCoreSymbol.Symbol {
    float offsetX;
    float offsetY;
    /** Its angle alignment (a SymbolAngleReference value: screen or map). */
    int angleAlignment;

    MarkerSymbol(int type) {
      super(type);
    }
  }

  @Implementation
  protected static void nativeSetOffsetX(long handle, float offsetX) {
    RuntimeCore.get(handle, MarkerSymbol.class).offsetX = offsetX;
  }

  @Implementation
  protected static void nativeSetOffsetY(long handle, float offsetY) {
    RuntimeCore.get(handle, MarkerSymbol.class).offsetY = offsetY;
  }

  @Implementation
  protected static float nativeGetOffsetX(long handle) {
    return RuntimeCore.get(handle, MarkerSymbol.class).offsetX;
  }

  @Implementation
  protected static float nativeGetOffsetY(long handle) {
    return RuntimeCore.get(handle, MarkerSymbol.class).offsetY;
  }

  /** The angle alignment set (the tracks layer's direction arrows turn with the map). */
  @Implementation
  protected static void nativeSetAngleAlignment(long handle, int angleAlignment) {
    RuntimeCore.get(handle, MarkerSymbol.class).angleAlignment = angleAlignment;
  }
}
