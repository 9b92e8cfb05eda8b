/*
 * Wraps a native ENC environment-settings object. It gets and sets the resource path and the SENC
 * data path, and returns the display settings wrapped by CoreENCDisplaySettings.fromHandle. Paths
 * go to the native setters as Java Strings and come back from the getters as UTF-8 byte arrays,
 * which are decoded here. Instances come only from fromHandle. finalize runs dispose, which
 * destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCEnvironmentSettings {

  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);



  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. Otherwise the default-constructed instance, whose handle starts at
   * 0, adopts the given handle without destroying anything.
   */
  public static CoreENCEnvironmentSettings fromHandle(long handle) {
    CoreENCEnvironmentSettings instance = null;
    if (handle != 0) {
      instance = new CoreENCEnvironmentSettings();
      if (instance.handle != 0) {
        CoreENCEnvironmentSettings.nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  /**
   * compareAndSet lets only the first call destroy the native object. The handle is then set to 0.
   */
  private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0) {
        nativeDestroy(this.getHandle());
      }
      handle = 0;
    }
  }

  public static native void nativeDestroy(long handle);

  private native static long nativeGetDisplaySettings(long handle);

  public CoreENCDisplaySettings getDisplaySettings() {
    return CoreENCDisplaySettings.fromHandle(nativeGetDisplaySettings(this.getHandle()));
  }

  public long getHandle() { return this.handle; }

  public String getResourcePath() {
    // A null result from native code is returned as null; any other result is decoded as UTF-8.
    byte[] getResult = nativeGetResourcePath(this.getHandle());
    try {
      return getResult != null ? new String(getResult, "UTF-8") : null;
    } catch (java.io.UnsupportedEncodingException e) {
      // Every Java platform must support UTF-8, so this catch exists only for the checked
      // exception.
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }

  }

  private native static byte[] nativeGetResourcePath(long handle);

  public String getSencDataPath() {
    byte[] getResult = nativeGetSENCDataPath(this.getHandle());
    try {
      return getResult != null ? new String(getResult, "UTF-8") : null;
    } catch (java.io.UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }

  }

  private native static byte[] nativeGetSENCDataPath(long handle);

  public void setResourcePath(String resourcePath) {
    // The path goes to native code as a Java String, whereas the getter receives raw UTF-8 bytes.
    nativeSetResourcePath(this.getHandle(), resourcePath);
  }

  private native static void nativeSetResourcePath(long handle, String resourcePath);

  public void setSencDataPath(String sencDataPath) {
    nativeSetSENCDataPath(this.getHandle(), sencDataPath);
  }

  private native static void nativeSetSENCDataPath(long handle, String sencDataPath);

  /**
   * Exceptions from dispose are printed rather than thrown, so super.finalize still runs.
   */
  @Override public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreENCEnvironmentSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

}
