/*
 * Wraps a native feature template handle and owns it. fromHandle adopts the handle, and the
 * getters read the description and name as UTF-8 strings, the drawing tool as a CoreDrawingTool
 * and the prototype attributes as a CoreDictionary. finalize releases the handle through dispose.
 * The static initializer calls ArcGISRuntimeEnvironment.initialize before any native method of the
 * class can run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureTemplate {
  protected long handle;
  /**
   * Makes dispose destroy the native handle at most once, even under concurrent calls.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native byte[] nativeGetDescription(long handle);

  private static native int nativeGetDrawingTool(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetPrototypeAttributes(long handle);

  public static native void nativeDestroy(long handle);

  /**
   * Returns null for a zero handle; otherwise the wrapper adopts the handle, and finalize will
   * later destroy it. Any handle set during construction is destroyed first so it is not leaked.
   */
  public static CoreFeatureTemplate fromHandle(long handle) {
    CoreFeatureTemplate result = null;
    if (handle != 0) {
      result = new CoreFeatureTemplate();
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
      // Zeroing the field makes later getters pass 0 instead of the freed native pointer.
      this.handle = 0;
    }
  }

  /**
   * The native side returns UTF-8 bytes, and null bytes give null. An UnsupportedEncodingException
   * is rethrown as ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code; getName decodes
   * the same way.
   */
  public String getDescription() {
    String result = null;
    byte[] data = nativeGetDescription(getHandle());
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

  public CoreDrawingTool getDrawingTool() {
    return CoreDrawingTool.fromValue(nativeGetDrawingTool(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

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
    // Exceptions from dispose are printed to standard error rather than thrown, and super.finalize
    // runs in every case.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureTemplate.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreDictionary getPrototypeAttributes() {
    return CoreDictionary.fromHandle(nativeGetPrototypeAttributes(getHandle()));
  }
}
