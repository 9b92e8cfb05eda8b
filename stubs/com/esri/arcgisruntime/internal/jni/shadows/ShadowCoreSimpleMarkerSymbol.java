/*
 * Stand-in for the native core's simple marker symbols (CoreSimpleMarkerSymbol's JNI methods) as far
 * as the map screen and the measure tool reach them: a marker of a style, color, size and outline, held
 * as a plain Java object.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbol;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreSimpleMarkerSymbol.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreSimpleMarkerSymbol {

  /** The object behind a simple marker symbol's handle. */
  static final class SimpleMarkerSymbol extends ShadowCoreSymbol.Symbol {
    int style;
    long color;
    float size;
    long outline;

    SimpleMarkerSymbol(int style, long color, float size) {
      // 2: SymbolType.SIMPLEMARKERSYMBOL (the enum keeps its values private)
      super(2);
      this.style = style;
      this.color = color;
      this.size = size;
    }
  }

  @Implementation
  protected static long nativeCreate() {
    return ShadowCoreSymbol.handle(new SimpleMarkerSymbol(0, 0, 0));
  }

  @Implementation
  protected static long nativeCreateWith(int style, long color, float size) {
    return ShadowCoreSymbol.handle(new SimpleMarkerSymbol(style, ShadowCoreRGBColor.copy(color), size));
  }

  @Implementation
  protected static void nativeSetOutline(long handle, long outline) {
    RuntimeCore.get(handle, SimpleMarkerSymbol.class).outline = outline;
  }
}
