/*
 * Wraps a native utility category handle whose only exposed value is its name, decoded from UTF-8
 * bytes. fromHandle adopts a nonzero handle, and the finalizer destroys it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityCategory {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreUtilityCategory fromHandle(long handle) {
    CoreUtilityCategory result = null;
    CoreUtilityCategory instance;
    if (handle != 0L) {
      instance = new CoreUtilityCategory();
      if (instance.nativeHandle != 0L) {
        nativeDestroy(instance.nativeHandle);
      }

      instance.nativeHandle = handle;
      result = instance;
    }

    return result;
  }

  private void releaseHandle() {
    // Only the first release destroys the native object. The handle is then set to 0, so getName
    // would pass 0 to native code.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.nativeHandle = 0L;
    }
  }

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetName(long handle);

  public long getHandle() {
    return this.nativeHandle;
  }

  public String getName() {
    String value = null;
    byte[] bytes = nativeGetName(this.getHandle());
    // When native code returns no byte array, the name is null. An encoding failure becomes an
    // ArcGISRuntimeException.
    if (bytes != null) {
      try {
        String decoded = new String(bytes, "UTF-8");
        value = decoded;
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      this.releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityCategory.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
