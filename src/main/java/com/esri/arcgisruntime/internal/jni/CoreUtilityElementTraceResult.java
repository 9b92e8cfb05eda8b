/*
 * Adopts a native element trace result handle as a CoreUtilityTraceResult subclass and exposes its
 * elements as a CoreArray built from the returned native handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityElementTraceResult extends CoreUtilityTraceResult {
  private CoreUtilityElementTraceResult() {
  }

  /**
   * Zero yields null. Otherwise the handle is stored in the inherited handle field.
   */
  public static CoreUtilityElementTraceResult fromHandle(long handle) {
    CoreUtilityElementTraceResult result = null;
    CoreUtilityElementTraceResult instance;
    if (handle != 0L) {
      instance = new CoreUtilityElementTraceResult();
      if (instance.handle != 0L) {
        CoreUtilityTraceResult.nativeDestroy(instance.handle);
      }

      instance.handle = handle;
      result = instance;
    }

    return result;
  }

  private static native long nativeGetElements(long handle);

  public CoreArray getElements() {
    return CoreArray.fromHandle(nativeGetElements(this.getHandle()));
  }
}
