/*
 * Typed wrapper for a contingent value bounded by a minimum and a maximum, each read from the
 * native object and wrapped as a CoreElement.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreContingentRangeValue extends CoreContingentValue {

  private CoreContingentRangeValue() {
    super();
  }

  /**
   * Zero yields null; a nonzero handle is adopted by the new wrapper, whose inherited finalizer
   * destroys it.
   */
  public static CoreContingentRangeValue fromHandle(long handle) {
    CoreContingentRangeValue instance = null;
    if (handle != 0) {
      instance = new CoreContingentRangeValue();
      if (instance.nativeHandle != 0) {
        nativeDestroy(instance.nativeHandle);
      }
      instance.nativeHandle = handle;
    }
    return instance;
  }

  public CoreElement getMaxValue() {
    // Each call creates a fresh wrapper for the bound, or returns null when the native side gives
    // 0.
    long handle = nativeGetMaxValue(getHandle());
    CoreElement goObj = CoreElement.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetMaxValue(long handle);

  public CoreElement getMinValue() {
    long handle = nativeGetMinValue(getHandle());
    CoreElement goObj = CoreElement.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetMinValue(long handle);

}
