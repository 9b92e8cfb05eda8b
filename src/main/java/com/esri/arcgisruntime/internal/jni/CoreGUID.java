/*
 * Wraps a native GUID that can be created fresh, parsed from a string, or adopted from an existing
 * handle, and gives back its text form through toString. The native object is destroyed once, by
 * release or by finalize, whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGUID {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public CoreGUID() {
    this.handle = nativeCreate();
  }

  /**
   * The no-arg constructor calls nativeCreate, so this first creates a throwaway native GUID and
   * destroys it before adopting paramLong. A 0 handle returns null without creating anything.
   */
  public static CoreGUID fromHandle(long paramLong) {
    CoreGUID coreGUID;
    if (paramLong != 0L) {
      coreGUID = new CoreGUID();
      if (coreGUID.handle != 0L)
        nativeDestroy(coreGUID.handle);
      coreGUID.handle = paramLong;
    } else {
      coreGUID = null;
    }
    return coreGUID;
  }

  private static native long nativeCreate();

  private static native long nativeCreateFromString(String paramString);

  public static native void nativeDestroy(long paramLong);

  private static native byte[] nativeToString(long paramLong);

  public CoreGUID(String paramString) {
    this.handle = nativeCreateFromString(paramString);
  }

  /**
   * Calling this again, or finalize after it, does nothing, because dispose runs its body only
   * once.
   */
  public void release() {
    dispose();
  }

  public long getHandle() {
    return this.handle;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
      return;
    } catch (Exception exception) {
      System.err.println("Error - exception thrown in finalizer of CoreGUID.\n" +
          exception.getMessage());
      exception.printStackTrace();
      return;
    } finally {
      super.finalize();
    }
  }

  @Override
  public String toString() {
    String str = null;
    // Null bytes give a null string instead of text; otherwise the bytes are decoded as UTF-8.
    byte[] arrayOfByte = nativeToString(getHandle());
    if (arrayOfByte != null)
      try {
        String str1 = new String(arrayOfByte, "UTF-8");
        str = str1;
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, unsupportedEncodingException);
      }
    return str;
  }

  private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L)
        nativeDestroy(getHandle());
      this.handle = 0L;
    }
  }
}
