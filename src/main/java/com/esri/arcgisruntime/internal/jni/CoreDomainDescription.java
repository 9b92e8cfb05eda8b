/*
 * Wraps a native domain description, a name and a field type, behind a long handle that each
 * accessor passes to a static native method. The name comes back as UTF-8 bytes and is decoded to
 * a String, or null when no bytes are returned. finalize calls dispose, which destroys the native
 * object once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDomainDescription {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Nothing in this class assigns it, so it stays 0 unless set through its protected access;
   * dispose skips nativeDestroy for 0.
   */
  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public long getHandle() {
    return handle;
  }

  public FieldType getFieldType() {

    return FieldType.fromValue(nativeGetFieldType(getHandle()));
  }

  public String getName() {

    byte[] bytes = nativeGetName(getHandle());
    String str = null;
    if(null != bytes) {
      try {
        str = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as an ArcGISRuntimeException carrying the
        // user-defined failure code.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

  private void dispose() {
    if(mDisposed.compareAndSet(false, true)) {
      if(0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  @Override
  public void finalize()throws Throwable
  {
    try {
      dispose();
    } catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDomainDescription.\n" + e.getMessage());
            e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public void setFieldType(FieldType fieldType) {
    // fieldType must not be null, since its getValue is called before the native call.
    nativeSetFieldType(getHandle(), fieldType.getValue());
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public static native void nativeDestroy(long ptr);

  private static native int nativeGetFieldType(long ptr);

  private static native byte[] nativeGetName(long ptr);

  private static native void nativeSetFieldType(long ptr, int fieldType);

  private static native void nativeSetName(long ptr, String val);

}
