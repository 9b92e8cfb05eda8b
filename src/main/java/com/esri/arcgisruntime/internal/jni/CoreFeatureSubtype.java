/*
 * Wraps a native feature subtype handle and owns it. fromHandle adopts the handle, and the getters
 * pass it to static native methods, wrapping results as CoreElement, CoreDictionary or CoreArray
 * or decoding the name from UTF-8. finalize releases the handle through dispose. The static
 * initializer calls ArcGISRuntimeEnvironment.initialize before any native method of the class can
 * run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureSubtype {
  protected long handle;
  /**
   * Makes dispose destroy the native handle at most once, even if it is reached from several
   * threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeGetCode(long handle);

  private static native long nativeGetDomains(long handle);

  private static native long nativeGetFieldOverrides(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetPrototypeAttributes(long handle);

  public static native void nativeDestroy(long handle);

  /**
   * Returns null for a zero handle; otherwise the wrapper adopts the handle, and finalize will
   * later destroy it. Any handle set during construction is destroyed first so it is not leaked.
   */
  public static CoreFeatureSubtype fromHandle(long handle) {
    CoreFeatureSubtype result = null;
    if (handle != 0) {
      result = new CoreFeatureSubtype();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }
    return result;
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      final long handle = getHandle();
      if (handle != 0) {
        nativeDestroy(handle);
      }
      // Zeroing the field makes later getHandle calls return 0 instead of the freed native
      // pointer.
      this.handle = 0;
    }
  }

  public CoreElement getCode() {
    return CoreElement.fromHandle(nativeGetCode(getHandle()));
  }

  public CoreDictionary getDomains() {
    return CoreDictionary.fromHandle(nativeGetDomains(getHandle()));
  }

  public CoreArray getFieldOverrides() {
    return CoreArray.fromHandle(nativeGetFieldOverrides(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  /**
   * The native side returns UTF-8 bytes, and null bytes give a null name. An
   * UnsupportedEncodingException is rethrown as ArcGISRuntimeException with the
   * COMMONUSERDEFINEDFAILURE code.
   */
  public String getName() {
    String result = null;
    byte[] data = nativeGetName(getHandle());
    if (data != null) {
      try {
        result = new String(data, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from dispose are printed to standard error rather than propagated, and
    // super.finalize runs in every case.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureSubtype.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreDictionary getPrototypeAttributes() {
    return CoreDictionary.fromHandle(nativeGetPrototypeAttributes(getHandle()));
  }
}
