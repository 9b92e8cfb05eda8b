/*
 * Wraps a native ENC dataset handle and exposes its name, description, volume name and extent.
 * String results arrive from native code as UTF-8 bytes and are decoded here, and the extent
 * handle is wrapped by CoreEnvelope.fromHandle. Instances come from the constructor or from
 * fromHandle. finalize calls dispose, which destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCDataset {

  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);



  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. The no-argument constructor calls nativeCreate, so this makes a
   * fresh native dataset and destroys it straight away before adopting the given handle.
   */
  public static CoreENCDataset fromHandle(long handle) {
    CoreENCDataset instance = null;
    if (handle != 0) {
      instance = new CoreENCDataset();
      if (instance.handle != 0) {
        CoreENCDataset.nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  public CoreENCDataset() {
    handle = nativeCreate();
  }

  private native static long nativeCreate();

  /**
   * The compareAndSet guard stops the native object from being destroyed twice. The handle is
   * zeroed afterwards, so later native calls receive 0.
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

  public String getDescription() {
    // A null byte array gives null; any other result is decoded as UTF-8. The name and volume-name
    // getters below work the same way.
    byte[] getResult = nativeGetDescription(this.getHandle());
    try {
      return getResult != null ? new String(getResult, "UTF-8") : null;
    } catch (java.io.UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }

  }

  private native static byte[] nativeGetDescription(long handle);

  public CoreEnvelope getExtent() {
    return CoreEnvelope.fromHandle(nativeGetExtent(this.getHandle()));
  }

  private native static long nativeGetExtent(long handle);

  public long getHandle() { return this.handle; }

  public String getName() {
    byte[] getResult = nativeGetName(this.getHandle());
    try {
      return getResult != null ? new String(getResult, "UTF-8") : null;
    } catch (java.io.UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }

  }

  private native static byte[] nativeGetName(long handle);

  public String getVolumeName() {
    byte[] getResult = nativeGetVolumeName(this.getHandle());
    try {
      return getResult != null ? new String(getResult, "UTF-8") : null;
    } catch (java.io.UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }

  }

  private native static byte[] nativeGetVolumeName(long handle);

  /**
   * Exceptions from dispose are printed rather than thrown, so super.finalize still runs.
   */
  @Override public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreENCDataset.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

}
