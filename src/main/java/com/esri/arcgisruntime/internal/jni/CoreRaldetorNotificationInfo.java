/*
 * Wraps a native notification from a raldetor, exposing its message text and the raldetor that
 * raised it. fromHandle reads the native object type first and passes
 * FENCEGEOTRIGGERNOTIFICATIONINFO handles to CoreFenceRaldetorNotificationInfo.fromHandle; other
 * types become a plain wrapper. Text arrives as UTF-8 bytes decoded by toString, and dispose or
 * the finalizer destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A notification raised by a native raldetor: its message; fromHandle gives the class of its
 * type.
 */
public class CoreRaldetorNotificationInfo {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native byte[] nativeGetMessage(long handle);

  private static native long nativeGetRaldetor(long handle);

  private static native int nativeGetObjectType(long handle);

  public static native void nativeDestroy(long handle);

  protected CoreRaldetorNotificationInfo() {
  }

  /**
   * Adopts an existing native handle in the class of its type; zero gives null.
   */
  public static CoreRaldetorNotificationInfo fromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    // Choosing the class here lets callers such as the monitor's onNotification get the specific
    // type without knowing it in advance.
    switch (RaldetorNotificationInfoType.fromValue(nativeGetObjectType(handle))) {
      case FENCEGEOTRIGGERNOTIFICATIONINFO:
        return CoreFenceRaldetorNotificationInfo.fromHandle(handle);
      default:
        CoreRaldetorNotificationInfo object = new CoreRaldetorNotificationInfo();
        object.handle = handle;
        return object;
    }
  }

  public long getHandle() {
    return handle;
  }

  public String getMessage() {
    // A null byte array from native code gives a null message rather than an empty string.
    return toString(nativeGetMessage(getHandle()));
  }

  public CoreRaldetor getRaldetor() {
    // Each call wraps the handle anew, so the type check in CoreRaldetor.fromHandle runs again
    // every time.
    return CoreRaldetor.fromHandle(nativeGetRaldetor(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    try {
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  public void dispose() {
    // Only the first call passes compareAndSet; after it handle is 0, so getMessage and
    // getRaldetor then pass 0 to native code.
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRaldetorNotificationInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
