/*
 * Wraps a native coded value through its handle and exposes its code as a CoreElement and its name
 * as a String decoded from UTF-8 bytes. Instances come only from fromHandle, which returns null
 * for a zero handle. The finalizer destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** A coded value for a coded value domain. */

public class CoreCodedValue {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Wraps an existing native handle; returns null for a zero handle. */
  public static CoreCodedValue fromHandle(long _handle) {
    CoreCodedValue value;
    if (_handle != 0L) {
      value = new CoreCodedValue();
      long previousHandle = value.handle;
      if (previousHandle != 0L) {
        nativeDestroy(previousHandle);
      }
      value.handle = _handle;
    } else {
      value = null;
    }
    return value;
  }

  private static native long nativeGetCode(long handle);

  private static native byte[] nativeGetName(long handle);

  public static native void nativeDestroy(long handle);


  public long getHandle() {
    return handle;
  }

  /**
   * Exceptions from dispose are printed to standard error, and super.finalize always runs.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err
        .println("Error - exception thrown in finalizer of CoreCodedValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Each call wraps the code handle returned by native code at that moment.
   */
  public CoreElement getCode() {
    long _handle = nativeGetCode(getHandle());
    CoreElement returnValue = CoreElement.fromHandle(_handle);
    return returnValue;
  }

  /**
   * A null byte array yields null. An encoding failure is rethrown with the user-defined failure
   * code.
   */
  public String getName() {
    String returnValue = null;
    byte[] _returnValue = nativeGetName(getHandle());
    try {
      if (_returnValue != null) {
        returnValue = new String(_returnValue, "UTF-8");
      }
    } catch (java.io.UnsupportedEncodingException e) {
      throw new com.esri.arcgisruntime.ArcGISRuntimeException(
              ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
              com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return returnValue;
  }

  /**
   * compareAndSet makes the destroy run once, and handle is then set to 0.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
}
