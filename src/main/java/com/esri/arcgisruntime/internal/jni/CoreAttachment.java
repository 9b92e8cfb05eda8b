/*
 * Wraps a native attachment behind a long handle and exposes its id, name, content type, size and
 * fetched-data flag, plus a task that fetches the data. Each getter passes the current handle to
 * one static native function. String getters decode the returned UTF-8 bytes. The wrapper owns its
 * handle and destroys it once when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAttachment
{

  /**
   * Runs once at class load, so the runtime environment is initialized before any native method of
   * this class is called.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // Wraps an existing native handle; a zero handle yields null.
  public static CoreAttachment fromHandle(final long handle) {
    CoreAttachment object = null;
    if (handle != 0) {
      object = new CoreAttachment();
      // The implicit constructor leaves handle at 0, so this branch does not run for this class.
      if (object.handle != 0) {
        nativeDestroy(object.handle);
      }
      object.handle = handle;
    }
    return object;
  }


  private void dispose() {
    // compareAndSet lets only the first caller through, so the native object is destroyed at most
    // once, even if dispose runs twice or concurrently.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeFetchData(long handle);

  private static native byte[] nativeGetContentType(long handle);

  private static native boolean nativeGetHasFetchedData(long handle);

  private static native long nativeGetId(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetSize(long handle);

  public CoreTask fetchData() {
    return CoreTask.fromHandle(nativeFetchData(getHandle()));
  }

  public String getContentType() {
    String returnValue = null;
    final byte[] byteArray = nativeGetContentType(getHandle());
    // A null byte array from native code yields a null string, not an empty one.
    if (null != byteArray) {
      try {
        returnValue = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex
        );
      }
    }
    return returnValue;
  }

  public long getHandle() {
    return this.handle;
  }

  public boolean hasFetchedData() {
    return nativeGetHasFetchedData(getHandle());
  }

  public long getId() {
    return nativeGetId(getHandle());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (final Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAttachment.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public String getName() {
    String returnValue = null;
    final byte[] byteArray = nativeGetName(getHandle());
    if (null != byteArray) {
      try {
        returnValue = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex
        );
      }
    }
    return returnValue;
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }
}
