/*
 * Wraps a native direction message handle that holds a text and a message type. getText decodes
 * the native UTF-8 bytes, and getType maps the int code to a DirectionMessageType. The static
 * block initializes the runtime environment before the native methods are used. The finalizer
 * frees the native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDirectionMessage {
  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  public static CoreDirectionMessage fromHandle(long nativeHandle) {
    // A zero handle yields null. Otherwise a new wrapper takes the handle, after destroying any
    // handle the constructor already set.
    CoreDirectionMessage obj = null;
    if( nativeHandle != 0 ) {
      obj = new CoreDirectionMessage();
      if (obj.handle != 0) {
        nativeDestroy(obj.handle);
      }
      obj.handle = nativeHandle;
    }
    return obj;
  }
  private void dispose() {
    // compareAndSet makes the native destroy run at most once, even if dispose is reached from
    // several threads.
    if (mDisposed.compareAndSet(false, true)) {
      if( getHandle() != 0 ) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  private static native byte[] nativeGetText(long pNative);
  private static native int nativeGetType(long pNative);
  public static native void nativeDestroy(long pNative);
  public long getHandle() {
    return handle;
  }
  public String getText() {
    String javaText = null;
    byte[] textBytes = nativeGetText(getHandle());
    // A null byte array gives a null string rather than an exception.
    if(textBytes != null) {
      try {
        javaText = new String(textBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaText;
  }
  public DirectionMessageType getType() {
    int native_value = nativeGetType(getHandle());
    DirectionMessageType enum_value = DirectionMessageType.fromValue(native_value);
    return enum_value;
  }
  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from dispose are printed and swallowed, and super.finalize is always called.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionMessage.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
