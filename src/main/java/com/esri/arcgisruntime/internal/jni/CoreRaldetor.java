/*
 * Wraps a native raldetor and reads or writes its feed, message expression, name, id and requested
 * actions through static native calls on its handle. fromHandle asks native code for the object
 * type first and hands FENCEGEOTRIGGER handles to CoreFenceRaldetor.fromHandle; every other type
 * gets a plain CoreRaldetor. Text comes back from native code as UTF-8 bytes and is decoded by
 * toString. The wrapper owns its handle until dispose or the finalizer destroys it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native raldetor: the feed it watches, its name and the message it gives; fromHandle gives
 * the class of its type.
 */
public class CoreRaldetor {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native long nativeGetFeed(long handle);

  private static native long nativeGetMessageExpression(long handle);

  private static native void nativeSetMessageExpression(long handle, long value);

  private static native byte[] nativeGetName(long handle);

  private static native void nativeSetName(long handle, String value);

  private static native byte[] nativeGetId(long handle);

  private static native long nativeGetRequestedActions(long handle);

  private static native int nativeGetObjectType(long handle);

  public static native void nativeDestroy(long handle);

  protected CoreRaldetor() {
  }

  /**
   * Adopts an existing native handle in the class of its type; zero gives null.
   */
  public static CoreRaldetor fromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    // The type is read from the handle before any wrapper exists, so the class chosen depends only
    // on native state; a handle whose type maps to FENCEGEOTRIGGER returns a CoreFenceRaldetor.
    switch (RaldetorType.fromValue(nativeGetObjectType(handle))) {
      case FENCEGEOTRIGGER:
        return CoreFenceRaldetor.fromHandle(handle);
      default:
        CoreRaldetor object = new CoreRaldetor();
        object.handle = handle;
        return object;
    }
  }

  public long getHandle() {
    return handle;
  }

  public CoreRaldetorFeed getFeed() {
    return CoreRaldetorFeed.fromHandle(nativeGetFeed(getHandle()));
  }

  public CoreArcadeExpression getMessageExpression() {
    return CoreArcadeExpression.fromHandle(nativeGetMessageExpression(getHandle()));
  }

  public void setMessageExpression(CoreArcadeExpression value) {
    // A null expression is passed to native code as handle 0.
    nativeSetMessageExpression(getHandle(), value != null ? value.getHandle() : 0);
  }

  public String getName() {
    return toString(nativeGetName(getHandle()));
  }

  public void setName(String value) {
    // The Java string goes to native code as is, while getName reads it back as UTF-8 bytes.
    nativeSetName(getHandle(), value);
  }

  /**
   * Reads the native id through nativeGetId, exposed under the name getRaldetorId.
   */
  public String getRaldetorId() {
    return toString(nativeGetId(getHandle()));
  }

  public CoreArray getRequestedActions() {
    return CoreArray.fromHandle(nativeGetRequestedActions(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    try {
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is a charset every Java platform must support; if the exception did arise it is
      // rethrown as an ArcGISRuntimeException with the user-defined failure code and the original
      // cause.
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  public void dispose() {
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
      System.err.println("Error - exception thrown in finalizer of CoreRaldetor.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
