/*
 * Exposes a native fill symbol's fill color and outline line symbol to Java: each getter wraps the
 * handle that native code returns for this symbol, and each setter passes the argument's handle
 * down.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFillSymbol extends CoreSymbol {

  private static native long nativeGetColor(long paramLong);

  private static native long nativeGetOutline(long paramLong);

  private static native void nativeSetColor(long paramLong1, long paramLong2);

  private static native void nativeSetOutline(long paramLong1, long paramLong2);

  public CoreColor getColor() {
    return CoreColor.fromHandle(nativeGetColor(getHandle()));
  }

  public CoreLineSymbol getOutline() {
    return (CoreLineSymbol)CoreSymbol.fromHandle(nativeGetOutline(getHandle()));
  }

  public void setColor(CoreColor paramCoreColor) {
    // A null color is sent as handle 0L instead of being dereferenced; setOutline treats a null
    // line symbol the same way.
    nativeSetColor(getHandle(), paramCoreColor != null ? paramCoreColor.getHandle() : 0L);
  }

  public void setOutline(CoreLineSymbol paramCoreLineSymbol) {
    nativeSetOutline(getHandle(), paramCoreLineSymbol != null ? paramCoreLineSymbol.getHandle() : 0L);
  }
}
