/*
 * Wraps a native direction maneuver handle and reads its text, duration, length, arrival time and
 * shift, floor levels, geometry, type, messages and the events along it. Each getter passes the
 * handle to a static native method and converts the result. Handles become CoreArray, CoreDateTime
 * or CoreGeometry wrappers, the type code becomes a DirectionManeuverType, and text arrives as
 * UTF-8 bytes. Wrappers are built around existing native handles through fromHandle. The finalizer
 * frees the native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDirectionManeuver {
  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * A zero handle yields null. Otherwise a new wrapper stores the handle, after destroying any
   * handle the constructor might already hold.
   */
  public static CoreDirectionManeuver fromHandle(long nativeHandle) {
    CoreDirectionManeuver obj = null;
    if( nativeHandle != 0 ) {
      obj = new CoreDirectionManeuver();
      if (obj.handle != 0) {
        nativeDestroy(obj.handle);
      }
      obj.handle = nativeHandle;
    }
    return obj;
  }
  private void dispose() {
    // Only the first dispose call frees the native object, and the handle is zeroed afterwards so
    // later calls pass 0.
    if (mDisposed.compareAndSet(false, true)) {
      if( getHandle() != 0 ) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  private static native long nativeGetDirectionEvents(long pNative);
  private static native byte[] nativeGetDirectionText(long pNative);
  private static native double nativeGetDuration(long pNative);
  private static native long nativeGetEstimatedArrivalTime(long pNative);
  private static native double nativeGetEstimatedArrivalTimeShift(long pNative);
  private static native int nativeGetFromLevel(long pNative);
  private static native long nativeGetGeometry(long pNative);
  private static native double nativeGetLength(long pNative);
  private static native long nativeGetManeuverMessages(long pNative);
  private static native int nativeGetManeuverType(long pNative);
  private static native int nativeGetToLevel(long pNative);
  public static native void nativeDestroy(long pNative);
  public CoreArray getDirectionEvents() {
    return CoreArray.fromHandle(nativeGetDirectionEvents(getHandle()));
  }
  public String getDirectionText() {
    String javaDirectionText = null;
    byte[] directionTextBytes = nativeGetDirectionText(getHandle());
    // Missing bytes give null; present bytes are decoded as UTF-8.
    if(directionTextBytes != null) {
      try {
        javaDirectionText = new String(directionTextBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaDirectionText;
  }
  public double getDuration() {
    return nativeGetDuration(getHandle());
  }
  public CoreDateTime getEstimatedArrivalTime() {
    return CoreDateTime.fromHandle(nativeGetEstimatedArrivalTime(getHandle()));
  }
  public double getEstimatedArrivalTimeShift() {
    return nativeGetEstimatedArrivalTimeShift(getHandle());
  }
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  @Override
  public void finalize() throws Throwable {
    try {
      // Errors from dispose are logged to standard error and not rethrown, and super.finalize
      // still runs.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionManeuver.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  public int getFromLevel() {
    return nativeGetFromLevel(getHandle());
  }
  public CoreGeometry getGeometry() {
    // Returns the general CoreGeometry wrapper, whereas a direction event's geometry comes back as
    // a CorePoint.
    return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
  }
  public long getHandle() {
    return handle;
  }
  public double getLength() {
    return nativeGetLength(getHandle());
  }
  public CoreArray getManeuverMessages() {
    return CoreArray.fromHandle(nativeGetManeuverMessages(getHandle()));
  }
  public DirectionManeuverType getManeuverType() {
    // The native int code is mapped to a DirectionManeuverType constant through fromValue.
    int native_value = nativeGetManeuverType(getHandle());
    DirectionManeuverType enum_value = DirectionManeuverType.fromValue(native_value);
    return enum_value;
  }
  public int getToLevel() {
    return nativeGetToLevel(getHandle());
  }
}
