/*
 * Wraps a native network-location object behind a long handle. The public constructor creates a
 * fresh native object, and fromHandle adopts one the native side already holds. Every getter and
 * setter forwards that handle to a static native method. The source name comes back as UTF-8 bytes
 * and is decoded here, and the source object position travels as its own handle, with 0 for null.
 * Finalization calls dispose, which destroys the native object at most once and then zeroes the
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreNetworkLocation {

  /**
   * Address of the native object; 0 means there is none, for example after dispose has run.
   */
  protected long nativeHandle;

  /**
   * Makes dispose destroy the native object at most once, even if dispose is reached again or from
   * another thread.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs when the class is first initialized, which happens before any of its static native
    // methods can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a 0 handle; otherwise the new wrapper owns the given handle and destroys it
   * when finalized.
   */
  public static CoreNetworkLocation fromHandle(long handle) {

    CoreNetworkLocation result = null;
    if (handle != 0){
      result = new CoreNetworkLocation();
      // release the object created by the constructor before taking over the given handle
      if (result.nativeHandle != 0) {
        CoreNetworkLocation.nativeDestroy(result.nativeHandle);
      }
      result.nativeHandle = handle;
    }
    return result;
  }

  private static native boolean nativeGetOnRightSideOfSource(long nativeHandle);

  private static native long nativeGetSourceObjectPosition(long nativeHandle);

  private static native byte[] nativeGetSourceName(long nativeHandle);

  private static native void nativeSetOnRightSideOfSource(long nativeHandle, boolean value);

  private static native void nativeSetSourceName(long nativeHandle, String value);

  private static native void nativeSetSourceObjectPosition(long nativeHandle, long value);

  public long getHandle() {
    return nativeHandle;
  }  public CoreNetworkLocation() {

    nativeHandle = CoreNetworkLocation.nativeCreate();
  }


  private static native long nativeCreate();

  public static native void nativeDestroy(long nativeHandle);

  public boolean isOnRightSideOfSource () {

    return CoreNetworkLocation.nativeGetOnRightSideOfSource(this.getHandle());
  }

  public String getSourceName () {

    // Gives null when the native side returns no bytes; every Java platform must support UTF-8, so
    // the catch branch is not expected to run.
    byte[] bytes = CoreNetworkLocation.nativeGetSourceName(this.getHandle());
    String retValue = null;
    if (bytes != null) {
      try {
        retValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retValue;

  }

  public CoreSourceObjectPosition getSourceObjectPosition () {

    return CoreSourceObjectPosition.fromHandle(CoreNetworkLocation.nativeGetSourceObjectPosition(this.getHandle()));
  }

  public void setOnRightSideOfSource (boolean isOnRightSideOfSource) {

    CoreNetworkLocation.nativeSetOnRightSideOfSource(this.getHandle(), isOnRightSideOfSource);
  }

  public void setSourceName (String sourceName) {

    CoreNetworkLocation.nativeSetSourceName(this.getHandle(), sourceName);
  }

  public void setSourceObjectPosition (CoreSourceObjectPosition sourceObjectPosition) {

    // A null position is sent to native code as handle 0.
    CoreNetworkLocation.nativeSetSourceObjectPosition(this.getHandle(), (sourceObjectPosition != null)? sourceObjectPosition.getHandle() : 0);
  }


  private void dispose() {

    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0) {
        CoreNetworkLocation.nativeDestroy(this.getHandle());
      }
      // Zeroed so that any later getHandle call returns 0 instead of the destroyed address.
      this.nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreNetworkLocation.\n" +
              e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
