/*
 * Wraps a native offline-map parameters key behind a long handle. The native key is built from a
 * layer, a service feature table or a CoreSoldaNia, or an existing handle is adopted through
 * fromHandle. Each accessor passes the handle to a static native method and converts the result:
 * UTF-8 decoding for the service URL, an enum lookup for the type, and a new wrapper for clones.
 * The instance id is fetched once and cached for LongProvider, and the finalizer releases the
 * native object only once, through disposeNative.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapParametersKey implements LongProvider
{
  /**
   * Address of the native key object; 0 means none is held, as after the no-arg constructor or
   * after disposal.
   */
  protected long nativeHandle;

  /**
   * Lets nativeDestroy run at most once, however many times disposeNative is reached.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  /**
   * Null until the first getLongValue call; volatile so a value cached by one thread is visible to
   * others.
   */
  private volatile Long mInstanceId;
  
  static {
    // Runs before any native method of this class can be called, so the runtime is initialized
    // first.
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeClone(long paramLong);

  private static native long nativeCreateWithLayer(long paramLong);

  private static native long nativeCreateWithTable(long paramLong);

  private static native long nativeCreateWithSoldaNia(long paramLong);

  public static native void nativeDestroy(long paramLong);

  private static native boolean nativeEquals(long paramLong1, long paramLong2);

  private static native long nativeGetInstanceId(long paramLong);

  private static native byte[] nativeGetServiceURL(long paramLong);

  private static native int nativeGetType(long paramLong);

  private static native long nativeHash(long paramLong);

  /**
   * Leaves the handle at 0; fromHandle uses this constructor and then assigns a real handle.
   */
  public CoreOfflineMapParametersKey()
  {
  }

  public CoreOfflineMapParametersKey(CoreLayer paramCoreLayer)
  {
    // A null layer reaches native code as handle 0.
    this.nativeHandle = nativeCreateWithLayer(paramCoreLayer != null ? paramCoreLayer.getHandle() : 0);
  }

  public CoreOfflineMapParametersKey(CoreServiceFeatureTable paramCoreServiceFeatureTable)
  {
    this.nativeHandle = nativeCreateWithTable(paramCoreServiceFeatureTable != null ? paramCoreServiceFeatureTable.getHandle() : 0);
  }

  public CoreOfflineMapParametersKey(CoreSoldaNia paramCoreSoldaNia)
  {
    this.nativeHandle = nativeCreateWithSoldaNia(paramCoreSoldaNia != null ? paramCoreSoldaNia.getHandle() : 0);
  }

  private void disposeNative() {
    // Only the first caller passes compareAndSet; later calls return without touching native code.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      // After disposal getHandle returns 0.
      this.nativeHandle = 0L;
    }
  }

  public long getHandle()
  {
    return this.nativeHandle;
  }

  @Override
  public Long getLongValue()
  {
    // The id comes from native code on the first call, and the cached Long is returned on later
    // calls.
    if (this.mInstanceId == null) {
      this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return this.mInstanceId;
  }

  public String getServiceUrl()
  {
    byte[] arrayOfByte = nativeGetServiceURL(getHandle());
    String str;
    // A null array from native code gives a null URL instead of an exception.
    if (arrayOfByte != null) {
      try {
        str = new String(arrayOfByte, "UTF-8");
      } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
        // The checked exception from the String constructor is rethrown as an
        // ArcGISRuntimeException with the user-defined-failure code and the original cause.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, localUnsupportedEncodingException);
      }
    }
    else str = null;
    return str;
  }

  public CoreOfflineMapParametersType getType()
  {
    return CoreOfflineMapParametersType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeNative();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapParametersKey.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  public CoreOfflineMapParametersKey clone() {
    // Native code makes the copy and returns a new handle, which fromHandle wraps; a 0 handle
    // gives null.
    return fromHandle(nativeClone(getHandle()));
  }

  public long getNativeHash() {
    return nativeHash(getHandle());
  }

  /**
   * Takes ownership of an existing native handle and returns null for 0. The destroy branch cannot
   * fire here because the no-arg constructor leaves the handle at 0.
   */
  public static CoreOfflineMapParametersKey fromHandle(long paramLong)
  {
    CoreOfflineMapParametersKey localCoreOfflineMapParametersKey = null;
    if (paramLong != 0L) {
      localCoreOfflineMapParametersKey = new CoreOfflineMapParametersKey();
      if (localCoreOfflineMapParametersKey.nativeHandle != 0L) {
        nativeDestroy(localCoreOfflineMapParametersKey.nativeHandle);
      }
      localCoreOfflineMapParametersKey.nativeHandle = paramLong;
    }
    return localCoreOfflineMapParametersKey;
  }

  public boolean isEqualTo(CoreOfflineMapParametersKey paramCoreOfflineMapParametersKey)
  {
    // A null argument is compared as handle 0; the equality rule itself is decided in native code.
    return nativeEquals(getHandle(), paramCoreOfflineMapParametersKey != null ? paramCoreOfflineMapParametersKey.getHandle() : 0L);
  }
}
