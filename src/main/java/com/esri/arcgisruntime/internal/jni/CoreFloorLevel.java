/*
 * Wraps a native floor level held through a long handle, reading its facility, geometry, names,
 * id, level number and vertical order, and reading or setting its visibility, through static
 * native calls keyed by that handle. Instances come from fromHandle, which adopts an existing
 * native pointer, and dispose, reached from finalize, destroys it once and zeroes the handle.
 * String properties arrive as UTF-8 byte arrays and are decoded here. The native instance id is
 * fetched lazily and cached for getLongValue.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorLevel implements LongProvider {

  /**
   * compareAndSet on this flag lets only the first dispose call destroy the native object.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Cached native instance id, null until first requested; volatile so a value written by one
   * thread is visible to others.
   */
  private volatile Long mInstanceId;

  /**
   * Native pointer; 0 means there is no native object, either before adoption or after dispose.
   */
  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0; otherwise the new wrapper takes ownership of paramLong and destroys
   * it on finalize, so the caller must not destroy it separately. The default constructor leaves
   * handle at 0, so the destroy branch does not fire here.
   */
  public static CoreFloorLevel fromHandle(long paramLong) {
    CoreFloorLevel coreFloorLevel;
    if (paramLong != 0L) {
      coreFloorLevel = new CoreFloorLevel();
      if (coreFloorLevel.handle != 0L)
        nativeDestroy(coreFloorLevel.handle);
      coreFloorLevel.handle = paramLong;
    } else {
      coreFloorLevel = null;
    }
    return coreFloorLevel;
  }

  public static native void nativeDestroy(long paramLong);

  private static native long nativeGetFacility(long paramLong);

  private static native long nativeGetGeometry(long paramLong);

  private static native long nativeGetInstanceId(long paramLong);

  private static native boolean nativeGetIsVisible(long paramLong);

  private static native byte[] nativeGetLevelId(long paramLong);

  private static native int nativeGetLevelNumber(long paramLong);

  private static native byte[] nativeGetLongName(long paramLong);

  private static native byte[] nativeGetShortName(long paramLong);

  private static native int nativeGetVerticalOrder(long paramLong);

  private static native void nativeSetIsVisible(long paramLong, boolean paramBoolean);

  public CoreFloorFacility getFacility() {
    return CoreFloorFacility.fromHandle(nativeGetFacility(getHandle()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
  }

  @Override
  public Long getLongValue() {
    // Only the first call crosses into native code; later calls return the cached Long.
    if (this.mInstanceId == null)
      this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    return this.mInstanceId;
  }

  public long getHandle() {
    return this.handle;
  }

  public boolean isVisible() {
    return nativeGetIsVisible(getHandle());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
      return;
    } catch (Exception exception) {
      System.err.println("Error - exception thrown in finalizer of CoreFloorLevel.\n" +
          exception.getMessage());
      exception.printStackTrace();
      return;
    } finally {
      super.finalize();
    }
  }

  public String getLevelId() {
    String str = null;
    // A null byte array yields null; otherwise the bytes are decoded as UTF-8, and an
    // UnsupportedEncodingException is rethrown as ArcGISRuntimeException with the common
    // user-defined failure code.
    byte[] arrayOfByte = nativeGetLevelId(getHandle());
    if (arrayOfByte != null)
      try {
        String str1 = new String(arrayOfByte, "UTF-8");
        str = str1;
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, unsupportedEncodingException);
      }
    return str;
  }

  public int getLevelNumber() {
    return nativeGetLevelNumber(getHandle());
  }

  public String getLongName() {
    // Same null handling and UTF-8 decoding as getLevelId.
    byte[] arrayOfByte = nativeGetLongName(getHandle());
    String str = null;
    if (arrayOfByte != null)
      try {
        String str1 = new String(arrayOfByte, "UTF-8");
        str = str1;
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, unsupportedEncodingException);
      }
    return str;
  }

  public String getShortName() {
    // Same null handling and UTF-8 decoding as getLevelId.
    byte[] arrayOfByte = nativeGetShortName(getHandle());
    String str = null;
    if (arrayOfByte != null)
      try {
        String str1 = new String(arrayOfByte, "UTF-8");
        str = str1;
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, unsupportedEncodingException);
      }
    return str;
  }

  public int getVerticalOrder() {
    return nativeGetVerticalOrder(getHandle());
  }

  public void setVisible(boolean paramBoolean) {
    nativeSetIsVisible(getHandle(), paramBoolean);
  }

  private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L)
        nativeDestroy(getHandle());
      // Zeroed after destroying, so later native calls through getHandle pass 0 and not a freed
      // pointer.
      this.handle = 0L;
    }
  }
}
