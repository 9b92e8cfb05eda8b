/*
 * Stand-in for the native core's symbols (CoreSymbol's JNI methods, which every kind of symbol
 * inherits) as far as the map screen reaches them: a symbol's kind and id, and its release. The
 * symbols themselves are made by the stand-ins of their kinds (ShadowCoreSimpleMarkerSymbol).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreSymbol;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreSymbol.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreSymbol {

  /** The object behind a symbol's handle: its kind (a SymbolType value) and its id. */
  static class Symbol {
    final int type;
    long instanceId;

    Symbol(int type) {
      this.type = type;
    }
  }

  /** A new handle to a symbol; the first handle of a symbol is its id. */
  static long handle(Symbol symbol) {
    long handle = RuntimeCore.newHandle(symbol);
    if (symbol.instanceId == 0) {
      symbol.instanceId = handle;
    }
    return handle;
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return RuntimeCore.get(handle, Symbol.class).type;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return RuntimeCore.get(handle, Symbol.class).instanceId;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
