/*
 * Stand-in for the native core's legend infos (CoreLegendInfo's JNI methods) as far as the legend
 * reaches them: a layer's legend entry, a renderer's symbol with its label (ShadowCoreRenderer's
 * legendInfos), its name and symbol, and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLegendInfo;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLegendInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLegendInfo {

  /** The object behind a legend info's handle: its name (the symbol's label) and symbol. */
  static final class LegendInfo {
    final String name;
    final ShadowCoreSymbol.Symbol symbol;

    LegendInfo(String name, ShadowCoreSymbol.Symbol symbol) {
      this.name = name != null ? name : "";
      this.symbol = symbol;
    }
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return RuntimeCore.get(handle, LegendInfo.class).name.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static long nativeGetSymbol(long handle) {
    ShadowCoreSymbol.Symbol symbol = RuntimeCore.get(handle, LegendInfo.class).symbol;
    return symbol != null ? ShadowCoreSymbol.handle(symbol) : 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
