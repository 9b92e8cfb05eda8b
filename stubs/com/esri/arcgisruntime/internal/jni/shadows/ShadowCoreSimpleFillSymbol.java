/*
 * Stand-in for the native core's simple fill symbols (CoreSimpleFillSymbol's JNI methods) as far as
 * the measure tool and a legend reach them: a fill of a style, color and outline, held as a plain Java object (an empty
 * one made before a handle is taken over).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbol;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreSimpleFillSymbol.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreSimpleFillSymbol {

  /** The object behind a simple fill symbol's handle. */
  static final class SimpleFillSymbol extends ShadowCoreSymbol.Symbol {
    final int style;
    final long color;
    final long outline;

    SimpleFillSymbol(int style, long color, long outline) {
      super(0); // SymbolType.SIMPLEFILLSYMBOL
      this.style = style;
      this.color = color;
      this.outline = outline;
    }
  }

  @Implementation
  protected static long nativeCreate() {
    return ShadowCoreSymbol.handle(new SimpleFillSymbol(0, 0, 0));
  }

  @Implementation
  protected static long nativeCreateWith(int style, long color, long outline) {
    return ShadowCoreSymbol.handle(new SimpleFillSymbol(style, ShadowCoreRGBColor.copy(color), outline));
  }
}
