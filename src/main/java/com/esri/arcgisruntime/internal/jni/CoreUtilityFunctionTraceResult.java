/*
 * Adopts a native function trace result handle as a CoreUtilityTraceResult subclass and exposes
 * its function outputs through a CoreArray built from the handle that native code returns.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityFunctionTraceResult extends CoreUtilityTraceResult {
  private CoreUtilityFunctionTraceResult() {
  }

  /**
   * Zero yields null, so callers must check the result before use. Any other handle is stored in
   * the inherited handle field.
   */
  public static CoreUtilityFunctionTraceResult fromHandle(long handle) {
    CoreUtilityFunctionTraceResult result = null;
    CoreUtilityFunctionTraceResult instance;
    if (handle != 0L) {
      instance = new CoreUtilityFunctionTraceResult();
      if (instance.handle != 0L) {
        CoreUtilityTraceResult.nativeDestroy(instance.handle);
      }

      instance.handle = handle;
      result = instance;
    }

    return result;
  }

  private static native long nativeGetFunctionOutputs(long handle);

  public CoreArray getFunctionOutputs() {
    return CoreArray.fromHandle(nativeGetFunctionOutputs(this.getHandle()));
  }
}
