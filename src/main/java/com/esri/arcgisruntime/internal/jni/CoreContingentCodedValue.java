/*
 * Typed wrapper for a contingent value that holds a coded value. It is created only through
 * fromHandle, which returns null for a zero handle and otherwise adopts the handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreContingentCodedValue extends CoreContingentValue {

  private CoreContingentCodedValue() {
    super();
  }

  public static CoreContingentCodedValue fromHandle(long handle) {
    CoreContingentCodedValue instance = null;
    if (handle != 0) {
      instance = new CoreContingentCodedValue();
      if (instance.nativeHandle != 0) {
        nativeDestroy(instance.nativeHandle);
      }
      instance.nativeHandle = handle;
    }
    return instance;
  }

  public CoreCodedValue getCodedValue() {
    long handle = nativeGetCodedValue(getHandle());
    // The coded value comes back as a new wrapper, or null when the native call returns 0.
    CoreCodedValue goObj = CoreCodedValue.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetCodedValue(long handle);

}
