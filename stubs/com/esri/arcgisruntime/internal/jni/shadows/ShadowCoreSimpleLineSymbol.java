/*
 * Stand-in for the native core's simple line symbols (CoreSimpleLineSymbol's and CoreLineSymbol's JNI
 * methods) as far as the markup reaches them: a line of a style, color and width, held as a plain Java
 * object, its style, color and width as set, its marker's style and placement (ShadowCoreSymbol.fromJson).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbol;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreSimpleLineSymbol.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreSimpleLineSymbol {

  /** The object behind a simple line symbol's handle. */
  static final class SimpleLineSymbol extends ShadowCoreSymbol.Symbol {
    int style;
    long color;
    float width;
    /** Its marker's style (none 0, arrow 1) and placement (begin 0, end 1, both 2), read from its JSON. */
    int markerStyle;
    int markerPlacement;

    SimpleLineSymbol(int style, long color, float width) {
      super(TYPE);
      this.style = style;
      this.color = color;
      this.width = width;
    }
  }

  /** SymbolType.SIMPLELINESYMBOL (the enum keeps its values private). */
  static final int TYPE = 1;

  static SimpleLineSymbol symbol(long handle) {
    return RuntimeCore.get(handle, SimpleLineSymbol.class);
  }

  @Implementation
  protected static long nativeCreate() {
    return ShadowCoreSymbol.handle(new SimpleLineSymbol(0, 0, 0));
  }

  @Implementation
  protected static long nativeCreateWith(int style, long color, float width) {
    return ShadowCoreSymbol.handle(new SimpleLineSymbol(style, ShadowCoreRGBColor.copy(color), width));
  }

  @Implementation
  protected static int nativeGetStyle(long handle) {
    return symbol(handle).style;
  }

  @Implementation
  protected static void nativeSetStyle(long handle, int style) {
    symbol(handle).style = style;
  }

  @Implementation
  protected static int nativeGetMarkerStyle(long handle) {
    return symbol(handle).markerStyle;
  }

  @Implementation
  protected static int nativeGetMarkerPlacement(long handle) {
    return symbol(handle).markerPlacement;
  }
}
