package com.esri.arcgisruntime.internal.jni;

/** A domain whose valid values are a set of coded values. */

public class CoreCodedValueDomain extends com.esri.arcgisruntime.internal.jni.CoreDomain {
  private static native long nativeGetCodedValues(long handle);

  /** Wraps an existing native handle; returns null for a zero handle. */
  public static CoreCodedValueDomain fromHandle(long _handle) {
    CoreCodedValueDomain domain;
    if (_handle != 0L) {
      domain = new CoreCodedValueDomain();
      long previousHandle = domain.handle;
      if (previousHandle != 0L) {
        // Uses the base-class destroy, since the native object is released through CoreDomain.
        CoreDomain.nativeDestroy(previousHandle);
      }
      domain.handle = _handle;
    } else {
      domain = null;
    }
    return domain;
  }

  private CoreCodedValueDomain() {
    super();
  }

  /**
   * Returns the coded values as a CoreArray, or null when native code gives a zero handle.
   */
  public CoreArray getCodedValues() {
    long _handle = nativeGetCodedValues(getHandle());
    CoreArray returnValue = CoreArray.fromHandle(_handle);
    return returnValue;
  }
}
