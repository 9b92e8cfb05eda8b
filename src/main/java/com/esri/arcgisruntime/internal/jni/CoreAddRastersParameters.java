/*
 * Wraps a native add-rasters parameter object behind a long handle. The constructor creates the
 * native object, each getter and setter passes the handle to a matching native call, and finalize
 * releases the object once. String getters receive raw bytes and decode them as UTF-8, passing a
 * null array through as null, while setters hand Java strings straight to native code. After
 * disposal the handle is zero, so any later call passes zero to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAddRastersParameters {
  /**
   * Guards dispose so the native destroy runs at most once, even if dispose is reached from more
   * than one thread.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs when the class is first initialized, so the runtime environment is set up before
    // nativeCreate or any other native method is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeCreate();

  /**
   * Native object address; zero means there is none or it has already been released.
   */
  protected long nativeHandle;

  public CoreAddRastersParameters() {
    nativeHandle = nativeCreate();
  }

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetFilter(long handle);

  public String getFilter() {
    byte[] rawString = nativeGetFilter(getHandle());
    String str;
    // A null byte array from native code maps to a null string rather than an empty one.
    if (rawString != null) {
      try {
        // The Java platform is required to support UTF-8, so the catch below only wraps an
        // exception that standard runtimes do not throw.
        str = new String(rawString, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    } else {
      str = null;
    }

    return str;
  }

  private static native byte[] nativeGetInputDirectory(long handle);

  public String getInputDirectory() {
    byte[] rawString = nativeGetInputDirectory(getHandle());
    String str;
    if (rawString != null) {
      try {
        str = new String(rawString, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    } else {
      str = null;
    }

    return str;
  }

  private static native byte[] nativeGetInputFile(long handle);

  public String getInputFile() {
    byte[] rawString = nativeGetInputFile(getHandle());
    String str;
    if (rawString != null) {
      try {
        str = new String(rawString, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    } else {
      str = null;
    }

    return str;
  }

  private static native double nativeGetMaxPixelSizeFactor(long handle);

  public double getMaxPixelSizeFactor() {
    return nativeGetMaxPixelSizeFactor(getHandle());
  }

  private static native double nativeGetMinPixelSizeFactor(long handle);

  public double getMinPixelSizeFactor() {
    return nativeGetMinPixelSizeFactor(getHandle());
  }

  private static native byte[] nativeGetRasterFunctionTemplateFile(long handle);

  public String getRasterFunctionTemplateFile() {
    byte[] rawString = nativeGetRasterFunctionTemplateFile(getHandle());
    String str;
    if (rawString != null) {
      try {
        str = new String(rawString, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    } else {
      str = null;
    }

    return str;
  }

  private static native void nativeSetFilter(long handle, String value);

  public void setFilter(String value) {
    nativeSetFilter(getHandle(), value);
  }

  private static native void nativeSetInputDirectory(long handle, String value);

  public void setInputDirectory(String value) {
    nativeSetInputDirectory(getHandle(), value);
  }

  private static native void nativeSetInputFile(long handle, String value);

  public void setInputFile(String value) {
    nativeSetInputFile(getHandle(), value);
  }

  private static native void nativeSetMaxPixelSizeFactor(long handle, double value);

  public void setMaxPixelSizeFactor(double value) {
    nativeSetMaxPixelSizeFactor(getHandle(), value);
  }

  private static native void nativeSetMinPixelSizeFactor(long handle, double value);

  public void setMinPixelSizeFactor(double value) {
    nativeSetMinPixelSizeFactor(getHandle(), value);
  }

  private static native void nativeSetRasterFunctionTemplateFile(long handle, String value);

  public void setRasterFunctionTemplateFile(String value) {
    nativeSetRasterFunctionTemplateFile(getHandle(), value);
  }

  public long getHandle() {
    return nativeHandle;
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      // A zero handle is skipped so nativeDestroy is never given an empty address. The field is
      // then zeroed so getHandle reports the released state.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from dispose are printed to standard error instead of propagating, and
    // super.finalize still runs in the finally block.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAddRastersParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
