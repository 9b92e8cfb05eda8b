/*
 * Wraps a native direction event handle and exposes its arrival time, time shift, messages, text
 * and point geometry, each getter forwarding the handle to a static native method. A handle is
 * adopted through fromHandle. It is freed once, by dispose, when the finalizer runs. The static
 * block initializes the runtime environment when the class is initialized, which happens before
 * its native methods are used.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDirectionEvent {
  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * A zero handle yields null. Otherwise a new wrapper stores the handle, after destroying any
   * handle the constructor might already hold.
   */
  public static CoreDirectionEvent fromHandle(long nativeHandle) {
    CoreDirectionEvent obj = null;
    if( nativeHandle != 0 ) {
      obj = new CoreDirectionEvent();
      if (obj.handle != 0) {
        nativeDestroy(obj.handle);
      }
      obj.handle = nativeHandle;
    }
    return obj;
  }
  private void dispose() {
    // compareAndSet lets only the first caller free the native object, so repeated or concurrent
    // disposal never destroys it twice. Zeroing the handle afterwards makes any later getter pass
    // 0.
    if (mDisposed.compareAndSet(false, true)) {
      if( getHandle() != 0 ) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  private static native long nativeGetEstimatedArrivalTime(long pNative);
  private static native double nativeGetEstimatedArrivalTimeShift(long pNative);
  private static native long nativeGetEventMessages(long pNative);
  private static native byte[] nativeGetEventText(long pNative);
  private static native long nativeGetGeometry(long pNative);
  public static native void nativeDestroy(long pNative);
  public CoreDateTime getEstimatedArrivalTime() {
    return CoreDateTime.fromHandle(nativeGetEstimatedArrivalTime(getHandle()));
  }
  public double getEstimatedArrivalTimeShift() {
    return nativeGetEstimatedArrivalTimeShift(getHandle());
  }
  public CoreArray getEventMessages() {
    return CoreArray.fromHandle(nativeGetEventMessages(getHandle()));
  }
  public String getEventText() {
    String javaEventText = null;
    byte[] eventTextBytes = nativeGetEventText(getHandle());
    // Null bytes give a null string; otherwise the bytes are decoded as UTF-8.
    if(eventTextBytes != null) {
      try {
        javaEventText = new String(eventTextBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaEventText;
  }
  public CorePoint getGeometry() {
    return CorePoint.fromHandle(nativeGetGeometry(getHandle()));
  }
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  @Override
  public void finalize() throws Throwable {
    // Exceptions from dispose are printed to standard error instead of propagating, and
    // super.finalize runs in every case through the finally block.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionEvent.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  public long getHandle() {
    return handle;
  }
}
