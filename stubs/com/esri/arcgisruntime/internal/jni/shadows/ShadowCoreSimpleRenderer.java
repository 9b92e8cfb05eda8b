/*
 * Stand-in for the native core's simple renderers (CoreSimpleRenderer's JNI methods) as far as the
 * tracks layer's direction arrows and a layer's renderer read by the app (the template picker's swatches,
 * identify rows) reach them: a renderer made with a symbol, which it holds, or with none; it draws
 * every feature with it, and its legend is that symbol with its label (a layer's drawing info's).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreSimpleRenderer.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreSimpleRenderer {

  /** A simple renderer: its one symbol (null for none). */
  static final class SimpleRenderer extends ShadowCoreRenderer.Renderer {
    final ShadowCoreSymbol.Symbol symbol;
    String label = "";

    SimpleRenderer(ShadowCoreSymbol.Symbol symbol) {
      super(2); // RendererType.SIMPLERENDERER
      this.symbol = symbol;
    }

    @Override
    ShadowCoreSymbol.Symbol symbolFor(GeodatabaseFile.Feature feature) {
      return symbol;
    }

    @Override
    java.util.List<ShadowCoreLegendInfo.LegendInfo> legendInfos() {
      return java.util.List.of(new ShadowCoreLegendInfo.LegendInfo(label, symbol));
    }
  }

  /** A renderer with no symbol (the wrapper made for an existing handle is built with one first). */
  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new SimpleRenderer(null));
  }

  @Implementation
  protected static long nativeCreateWithSymbol(long symbol) {
    return RuntimeCore.newHandle(new SimpleRenderer(symbol != 0 ? RuntimeCore.get(symbol, ShadowCoreSymbol.Symbol.class) : null));
  }

}
