/*
 * Wraps a native route-solve result behind a long handle and exposes its directions language,
 * messages, routes and returned barriers. No constructor creates a native object, so a usable
 * instance comes from fromHandle, which adopts a handle produced elsewhere. Each array getter
 * wraps the handle returned by its native getter with CoreArray.fromHandle. The finalizer destroys
 * the adopted handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteResult {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativeHandle;
  /**
   * Guards dispose so the adopted handle is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      long handle = getHandle();
      if (handle != 0) { nativeDestroy(handle); }
      nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRouteResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);

  private static native byte [] nativeGetDirectionsLanguage(long nativeHandle);

  private static native long nativeGetMessages(long nativeHandle);

  private static native long nativeGetPointBarriers(long nativeHandle);

  private static native long nativeGetPolygonBarriers(long nativeHandle);

  private static native long nativeGetPolylineBarriers(long nativeHandle);

  private static native long nativeGetRoutes(long nativeHandle);

  public String getDirectionsLanguage() {
    String retVal;
    try {
      byte[] value_ = nativeGetDirectionsLanguage(getHandle());
      // Decoded as UTF-8, and a null byte array is returned as null.
      retVal = (value_ != null) ? new String(value_, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return retVal;
  }

  public long getHandle() {
    return nativeHandle;
  }

  public CoreArray getMessages() {
    return CoreArray.fromHandle(nativeGetMessages(getHandle()));
  }

  public CoreArray getPointBarriers() {
    return CoreArray.fromHandle(nativeGetPointBarriers(getHandle()));
  }

  public CoreArray getPolygonBarriers() {
    return CoreArray.fromHandle(nativeGetPolygonBarriers(getHandle()));
  }

  public CoreArray getPolylineBarriers() {
    return CoreArray.fromHandle(nativeGetPolylineBarriers(getHandle()));
  }

  public CoreArray getRoutes() {
    return CoreArray.fromHandle(nativeGetRoutes(getHandle()));
  }

  public static CoreRouteResult fromHandle(long nativeHandle) {
    CoreRouteResult result;
    if (nativeHandle != 0) {
      // The implicit constructor leaves nativeHandle at 0, so the destroy branch below is skipped
      // and the given handle is simply stored.
      result = new CoreRouteResult();

      long handle = result.nativeHandle;
      if (handle != 0) {
        nativeDestroy(handle);
      }

      result.nativeHandle = nativeHandle;
    } else {
      result = null;
    }
    return result;
  }
}
