/*
 * Wraps a native range domain, a CoreDomain subclass obtainable only through fromHandle, and
 * returns its minimum and maximum as CoreElement wrappers around native handles.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRangeDomain extends CoreDomain {
  private CoreRangeDomain() {
  }

  public static CoreRangeDomain fromHandle(long handle) {
    CoreRangeDomain rangeDomain = null;
    if (handle != 0) {
      rangeDomain = new CoreRangeDomain();
      // Destroys any handle set during construction before adopting the given one.
      if (rangeDomain.handle != 0) {
        CoreDomain.nativeDestroy(rangeDomain.handle);
      }
      rangeDomain.handle = handle;
    }
    return rangeDomain;
  }

  private static native long nativeGetMaxValue(long handle);

  private static native long nativeGetMinValue(long handle);

  public CoreElement getMaxValue() {
    return CoreElement.fromHandle(CoreRangeDomain.nativeGetMaxValue(getHandle()));
  }

  public CoreElement getMinValue() {
    return CoreElement.fromHandle(CoreRangeDomain.nativeGetMinValue(getHandle()));
  }

}
