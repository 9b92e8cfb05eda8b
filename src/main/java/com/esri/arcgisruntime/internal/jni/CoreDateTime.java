/*
 * Wraps a native date-time object held through a long handle, converting it to and from Unix
 * milliseconds and to text. An instance comes either from the public constructor, which creates a
 * native object, or from fromHandle, which adopts an existing handle. Both dispose and the
 * finalizer go through release, which frees the native object at most once and then zeroes the
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDateTime {
   private final AtomicBoolean mDisposed = new AtomicBoolean();

  static {
    // Runs once when the class loads, so the runtime environment is initialized before any native
    // method here is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  public static CoreDateTime fromHandle(long handle) {
    CoreDateTime instance = null;

    // A zero handle yields null rather than a wrapper.
    if (handle != 0) {
      instance = new CoreDateTime();

      // The default constructor has already created its own native object, so it is destroyed here
      // before the given handle replaces it; otherwise it would leak.
      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long handle);

  public CoreDateTime()
  {
     handle = nativeCreate();
  }

  public long getHandle() {
    return handle;
  }

  private static native byte[] nativeToString(long handle);

  private static native long nativeToUnixMilliseconds(long handle);

  private static native long nativeFromUnixMilliseconds(long timestampUnixMS);

  
  /** Static method to create a new DateTime instance using a Unix timestamp in milliseconds.
  *
  *  @param unixMilliseconds Milliseconds since Jan. 1, 1970, midnight GMT.
  */
  public static CoreDateTime fromUnixMilliseconds(long unixMilliseconds)
  {
     return CoreDateTime.fromHandle( nativeFromUnixMilliseconds(unixMilliseconds) );
  }

  public long toUnixMilliseconds()
  {
     return nativeToUnixMilliseconds(getHandle());
  }

  private void release() {
    // compareAndSet lets only the first of dispose or finalize destroy the native object, even if
    // both run.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  public void dispose() {
    release();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      release();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDateTime.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /** Returns a string representation of the date. 
  */
  @Override
  public String toString() {
      String charsetName = "UTF-8";

      byte[] bytes = nativeToString(this.getHandle());
      String nativeString = null;
      
      if (bytes != null) {
        try {
          nativeString = new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
          throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
      }

    return nativeString;
  }

}
