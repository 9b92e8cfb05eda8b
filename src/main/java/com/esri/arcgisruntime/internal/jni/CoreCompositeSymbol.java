/*
 * Wraps a native composite symbol, built empty or from a vector of symbols, and exposes its
 * symbols as a CoreVector.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreCompositeSymbol extends CoreSymbol {

  public CoreCompositeSymbol() {
    super();
    handle = nativeCreate();
  }

  private static native long nativeCreate();

  public CoreCompositeSymbol(CoreVector symbols) {
    super();
    handle = nativeCreateWithSymbols(symbols != null ? symbols.getHandle() : 0);
  }

  private static native long nativeCreateWithSymbols(long symbols);

  public static CoreCompositeSymbol fromHandle(long handle) {
    CoreCompositeSymbol instance = null;
    if (handle != 0) {
      // The public no-argument constructor already creates a native symbol, so that handle is
      // destroyed here before the given one replaces it; otherwise it would be lost unreleased.
      instance = new CoreCompositeSymbol();
      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  public CoreVector getSymbols() {
    long handle = nativeGetSymbols(getHandle());
    CoreVector goObj = CoreVector.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetSymbols(long handle);

}
