/*
 * Read-only view of a native per-layer sync result: the layer id, the table name decoded from
 * UTF-8, and a CoreArray wrapping the edit results. Instances get a handle only through
 * fromHandle, and the native object is destroyed once, through finalize and dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSyncLayerResult {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static CoreSyncLayerResult fromHandle(long handle) {
    CoreSyncLayerResult wrapper = null;
    if (handle != 0) {
      wrapper = new CoreSyncLayerResult();
      // The public constructor creates no native object, so this check finds handle 0 and skips
      // the destroy.
      if (wrapper.handle != 0)
        nativeDestroy(wrapper.handle);
      wrapper.handle = handle;
    }
    return wrapper;
  }

  /**
   * Leaves handle at 0; a usable instance comes from fromHandle.
   */
  public CoreSyncLayerResult() {
  }

  public CoreArray getEditResults() {
    // Each call wraps the handle returned by native code in a new CoreArray.
    return CoreArray.fromHandle(nativeGetEditResults(this.getHandle()));
  }

  private static native long nativeGetEditResults(long instance);

  public long getLayerId() {
    return nativeGetLayerId(this.getHandle());
  }

  private static native long nativeGetLayerId(long instance);

  public String getTableName() {
    // A null array from native code gives null; otherwise the bytes are decoded as UTF-8.
    byte[] _result = nativeGetTableName(this.getHandle());
    String tableName = null;
    if (_result != null) {
      try {
        tableName = new String(_result, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 support is required on every Java platform, so this only converts the checked
        // exception into the runtime's own exception type.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return tableName;
  }

  private static native byte[] nativeGetTableName(long instance);

  @Override
  public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSyncLayerResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0)
        nativeDestroy(this.getHandle());
      handle = 0;
    }
  }

  public long getHandle() {
    return handle;
  }

  public static native void nativeDestroy(long instance);

}
