/*
 * Wraps a native spatial reference behind nativePointer, created from a well-known ID, a
 * horizontal and vertical ID pair, well-known text or JSON. Each query passes the pointer to a
 * static native method. Booleans and IDs come back directly, and text comes back as UTF-8 bytes
 * decoded here. Related objects such as the base geographic reference and the units come back as
 * handles wrapped by fromHandle methods. The finalizer destroys the native object at most once,
 * guarded by an AtomicBoolean.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSpatialReference
{
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Address of the native object. A value of 0 means none is held, as after the default
   * constructor or after disposal.
   */
  protected long nativePointer;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreSpatialReference() {
  }

  /**
   * Returns null for a 0 pointer. The default constructor allocates nothing, so nativePointer is 0
   * and the given pointer is adopted without destroying anything.
   */
  public static CoreSpatialReference fromHandle(long pointer) {
    CoreSpatialReference ret = null;
    if (pointer != 0)
    {
      ret = new CoreSpatialReference();
      if (ret.nativePointer != 0)
        nativeDestroy(ret.nativePointer);
      ret.nativePointer = pointer;
    }
    return ret;
  }

  private static native long nativeCreate(int wkid);
  private static native long nativeCreateFromWKText(String wkText);
  private static native long nativeCreateVerticalWKID(int horizontalWkid, int verticalWkid);
  public static native void nativeDestroy(long pointer);
  private static native boolean nativeEquals(long pointer, long other);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetBaseGeographic(long pointer);
  private static native double nativeGetConvergenceAngle(long pointer, long point);
  private static native boolean nativeGetHasVertical(long pointer);
  private static native long nativeGetHash(long pointer);
  private static native boolean nativeGetIsGeographic(long pointer);
  private static native boolean nativeGetIsPannable(long pointer);
  private static native boolean nativeGetIsProjected(long pointer);
  private static native long nativeGetUnit(long pointer);
  private static native long nativeGetVerticalUnit(long pointer);
  private static native int nativeGetVerticalWKID(long pointer);
  private static native int nativeGetWKID(long pointer);
  private static native byte[] nativeGetWKText(long pointer);
  private static native byte[] nativeToJSON(long pointer);

  public CoreSpatialReference(int wkid) {
    nativePointer = nativeCreate(wkid);
  }

  public CoreSpatialReference(String WKText) {
    nativePointer = nativeCreateFromWKText(WKText);
  }

  public CoreSpatialReference(int horizontalWkid, int verticalWkid) {
    nativePointer = nativeCreateVerticalWKID(horizontalWkid, verticalWkid);
  }

  /**
   * A null other is sent as 0, and the comparison is made on the native side.
   */
  public boolean isEqualTo(CoreSpatialReference other) {
    return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
  }

  /**
   * Returns null when the native call yields 0, because fromHandle maps 0 to null.
   */
  public CoreSpatialReference getBaseGeographic() {
    return CoreSpatialReference.fromHandle(nativeGetBaseGeographic(getHandle()));
  }

  public long getHandle() {
    return nativePointer;
  }

  public boolean hasVertical() {
    return nativeGetHasVertical(getHandle());
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  public boolean isGeographic() {
    return nativeGetIsGeographic(getHandle());
  }

  public boolean isPannable() {
    return nativeGetIsPannable(getHandle());
  }

  public boolean isProjected() {
    return nativeGetIsProjected(getHandle());
  }

  public CoreUnit getUnit() {
    return CoreUnit.fromHandle(nativeGetUnit(getHandle()));
  }

  public CoreLinearUnit getVerticalUnit() {
    return CoreLinearUnit.fromHandle(nativeGetVerticalUnit(getHandle()));
  }

  public int getVerticalWKID() {
    return nativeGetVerticalWKID(getHandle());
  }

  public int getWKID() {
    return nativeGetWKID(getHandle());
  }

  /**
   * Null bytes give a null result. Otherwise the bytes are decoded as UTF-8, and an encoding
   * failure is raised as an ArcGISRuntimeException carrying the user-defined failure code.
   */
  public String getWkText() {
    String ret = null;
    byte[] retBytes = nativeGetWKText(getHandle());
    if (retBytes != null)
    {
      try
      {
        ret = new String(retBytes, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, e);
      }
    }
    return ret;
  }

  /**
   * A null location is sent as handle 0.
   */
  public double getConvergenceAngle(CorePoint location) {
    return nativeGetConvergenceAngle(getHandle(), location != null ? location.getHandle() : 0);
  }

  /**
   * Serializes on the native side and decodes the returned UTF-8 bytes, and null bytes give null.
   */
  public String toJson() {
    String ret = null;
    byte[] retBytes = nativeToJSON(getHandle());
    if (retBytes != null)
    {
      try
      {
        ret = new String(retBytes, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, e);
      }
    }
    return ret;
  }

  /**
   * Parses natively and wraps the result. If the native call returns 0, this returns null instead
   * of throwing.
   */
  public static CoreSpatialReference fromJson(String json) {
    return fromHandle(nativeFromJSON(json));
  }

  /**
   * compareAndSet admits only the first call. A nonzero pointer is destroyed and then zeroed, so
   * getHandle returns 0 after disposal.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0)
        nativeDestroy(getHandle());


      nativePointer = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSpatialReference.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
